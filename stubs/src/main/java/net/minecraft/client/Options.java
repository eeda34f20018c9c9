// Stand-in for Minecraft's Options (not the real game): the two settings the mod reads.
package net.minecraft.client;

public class Options {
    /** hideGui (F1). */
    public boolean f_92062_;
    /** keyInventory, bound to E. */
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69);
}
