// Stand-in for Minecraft's CollectionTag (not the real game): an NBT list base.
package net.minecraft.nbt;

import java.util.AbstractList;

public abstract class CollectionTag<T extends Tag> extends AbstractList<T> implements Tag {
}
