// Stand-in for Minecraft's RandomizableContainerBlockEntity (not the real game): a container that rolls its loot table when first opened, and saves it or its items.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    @Nullable protected ResourceLocation lootTable;
    protected long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockPos pos, BlockState state, int size) {
        super(pos, state, size);
    }

    public static void m_222766_(BlockGetter level, RandomSource random, BlockPos pos, ResourceLocation table) {
        if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity be) be.setLootTable(table, random.m_188505_());
    }

    public void setLootTable(ResourceLocation table, long seed) {
        this.lootTable = table;
        this.lootTableSeed = seed;
    }

    @Nullable public ResourceLocation getLootTable() { return lootTable; }

    /** Rolls the table into the slots once, then forgets it. */
    public void unpackLootTable(@Nullable Player player) {
        if (lootTable == null || !(level instanceof ServerLevel sl)) return;
        LootTable table = sl.m_7654_().m_278653_().m_278676_(lootTable);
        lootTable = null;
        LootParams.Builder b = new LootParams.Builder(sl).m_287286_(LootContextParams.f_81460_, new Vec3(
                worldPosition.m_123341_() + 0.5, worldPosition.m_123342_() + 0.5, worldPosition.m_123343_() + 0.5));
        if (player != null) b.m_287239_(player.m_36336_()).m_287286_(LootContextParams.f_81455_, player);
        table.m_287188_(this, b.m_287235_(LootContextParamSets.f_81411_), lootTableSeed);
    }

    /** An unrolled table is saved in place of the items, as the game does; once rolled, the items with their slots. */
    @Override protected void saveAdditional(CompoundTag tag) {
        if (lootTable != null) {
            tag.m_128359_("LootTable", lootTable.toString());
            tag.m_128356_("LootTableSeed", lootTableSeed);
            return;
        }
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag t = items.get(i).save(new CompoundTag());
            t.m_128405_("Slot", i);
            list.add(t);
        }
        tag.m_128365_("Items", list);
    }

    @Override public void load(CompoundTag tag) {
        if (tag.m_128425_("LootTable", 8)) {
            setLootTable(new ResourceLocation(tag.m_128461_("LootTable")), tag.m_128454_("LootTableSeed"));
            return;
        }
        ListTag list = tag.m_128437_("Items", 10);
        // Slots absent from the tag keep their current stacks and an out-of-range slot throws; the
        // game first resets every slot and skips such entries.
        for (int i = 0; i < list.size(); i++) items.set(list.m_128728_(i).m_128451_("Slot"), ItemStack.of(list.m_128728_(i)));
    }

    /**
     * Only reading unpacks the table here; in the game setItem, removeItem and isEmpty also roll
     * it first.
     */
    @Override public ItemStack getItem(int slot) {
        unpackLootTable(null);
        return super.getItem(slot);
    }

    @Override public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        unpackLootTable(player);
        return new ChestMenu(MenuType.GENERIC_9x3, id, inventory, this, 3);
    }
}
