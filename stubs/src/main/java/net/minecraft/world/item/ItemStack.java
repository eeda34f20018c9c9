// Stand-in for Minecraft's ItemStack (not the real game): an item, a count and its wear.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count, damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /**
     * Empty gives null here, where Minecraft gives Items.AIR.
     */
    public Item getItem() { return m_41619_() ? null : item; }
    public int getCount() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public int getMaxStackSize() { return item == null ? 64 : item.getMaxStackSize(); }
    public boolean m_41619_() { return this == EMPTY || item == null || count <= 0; }
    public void m_41774_(int n) { count -= n; }
    public ItemStack m_41777_() {
        if (m_41619_()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }
    public int getDamageValue() { return damage; }

    /** Wears an item that wears out; at its durability it breaks and the stack empties. */
    public void hurtAndBreak(int amount) {
        // Minecraft also applies Unbreaking and spares creative players; neither happens here.
        if (m_41619_() || item.getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            m_41774_(1);
            damage = 0;
        }
    }
    /**
     * An empty stack is never any item here; in Minecraft an empty stack counts as air.
     */
    public boolean is(Item other) { return !m_41619_() && item == other; }

    public InteractionResult useOn(UseOnContext ctx) { return item.m_6225_(ctx); }

    public CompoundTag save(CompoundTag tag) {
        tag.m_128359_("id", String.valueOf(BuiltInRegistries.ITEM.getKey(item)));
        tag.m_128405_("Count", count);
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(tag.m_128461_("id")));
        return item == null ? EMPTY : new ItemStack(item, tag.m_128451_("Count"));
    }

    @Override public String toString() { return getCount() + " " + item; }
}
