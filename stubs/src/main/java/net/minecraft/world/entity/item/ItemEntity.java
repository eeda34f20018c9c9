// Stand-in for Minecraft's ItemEntity (not the real game): a dropped item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = BuiltInRegistries.ENTITY_TYPE.register(
            new ResourceLocation("minecraft", "item"),
            EntityType.Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("item"));
    private ItemStack stack = ItemStack.EMPTY;
    private int pickupDelay;

    private ItemEntity(EntityType<ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(TYPE, level);
        setPos(x, y, z);
        this.stack = stack;
    }

    public ItemStack getItem() { return stack; }
    public int getPickupDelay() { return pickupDelay; }
    public void m_32060_() { pickupDelay = 10; }

    /**
     * Only the pickup delay counts down; Minecraft's item also falls, merges and despawns.
     */
    @Override public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0) pickupDelay--;
    }

    @Override protected void m_8097_() {}
    /**
     * Only the stack is stored; Minecraft also saves pickup delay, age and health.
     */
    @Override protected void m_7378_(CompoundTag tag) { stack = ItemStack.of(tag.getCompound("Item")); }
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", stack.save(new CompoundTag())); }
}
