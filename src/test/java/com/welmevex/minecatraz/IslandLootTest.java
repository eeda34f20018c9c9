/*
 * Checks that containers placed on a generated island carry a loot table id until a player opens
 * them, then hold only items that table lists, and that a second world with the same seed fills
 * the same container identically. It finds the nearest island and generates every chunk its
 * bounding box covers, then picks one armory and one barrel request from the island's canvas.
 * contents turns a container into "id xcount" strings and tableItems collects the item names in a
 * table's JSON, so the two can be compared.
 */
package com.welmevex.minecatraz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;

import org.junit.jupiter.api.Test;

class IslandLootTest {
    @Test
    void chestsAndBarrelsRollTheirTablesWhenFirstOpened() {
        ServerLevel level = TestHost.level();
        IslandTestSupport island = IslandTestSupport.nearest(level).generate(level);
        Canvas.ChestReq chest = null, barrel = null;
        for (Canvas.ChestReq r : island.canvas().chests) {
            BlockPos p = new BlockPos(r.x(), r.y(), r.z());
            // Only the first matching request of each kind is kept. Each must name its table and
            // pass the block check at its own position; if none does, the variable stays null.
            if (chest == null && level.m_8055_(p).m_60713_(Blocks.f_50087_) && r.loot().equals("armory")) chest = r;
            if (barrel == null && level.m_8055_(p).m_60713_(Blocks.f_50618_) && r.loot().equals("barrel")) barrel = r;
        }
        ServerPlayer player = TestHost.server().m_6846_().placeNewPlayer("Looter", island.ox() + 100, island.seaY() + 19, island.oz() + 50);
        for (Canvas.ChestReq r : new Canvas.ChestReq[] {chest, barrel}) {
            BlockPos p = new BlockPos(r.x(), r.y(), r.z());
            var be = (RandomizableContainerBlockEntity) level.m_7702_(p);
            assertEquals(new ResourceLocation("minecatraz", "chests/" + r.loot()), be.getLootTable());
            player.m_5893_(be);
            List<String> items = contents(be);
            assertFalse(items.isEmpty(), r.loot());
            // An entry looks like "minecraft:stick x3", so the text before the first space is the
            // registry id that must appear among the table's entry names.
            assertTrue(items.stream().allMatch(i -> tableItems(r.loot()).contains(i.substring(0, i.indexOf(' ')))),
                    r.loot() + " gave " + items);
            assertEquals(null, be.getLootTable());
            assertEquals(items, contents(be)); // a second opening rolls nothing new

            // The same world seed gives the same roll in the same container.
            ServerLevel again = new MinecraftServer(20261212L, ChunkGenerator.ocean()).m_129783_();
            // Shifting by 4 gives the chunk index and floors negatives: x 37 is chunk 2 and x -1
            // is chunk -1. That chunk is generated first so the container at p is there to read.
            again.getChunk(r.x() >> 4, r.z() >> 4);
            assertEquals(items, contents((RandomizableContainerBlockEntity) again.m_7702_(p)));
        }
    }

    /**
     * Slots are read in index order, and those the stack check skips add nothing. Comparing two
     * results therefore compares both which stacks were rolled and which slots they landed in.
     */
    private static List<String> contents(RandomizableContainerBlockEntity be) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < be.getContainerSize(); i++) {
            ItemStack s = be.getItem(i);
            if (!s.m_41619_()) out.add(BuiltInRegistries.ITEM.getKey(s.getItem()) + " x" + s.getCount());
        }
        return out;
    }

    /**
     * Every entry of every pool adds its name to a sorted set, so a name repeated across pools
     * appears once.
     */
    private static Set<String> tableItems(String name) {
        JsonObject t = ResourceManager.readJson("data", new ResourceLocation("minecatraz", "loot_tables/chests/" + name + ".json"));
        Set<String> names = new TreeSet<>();
        t.getAsJsonArray("pools").forEach(pool -> pool.getAsJsonObject().getAsJsonArray("entries")
                .forEach(e -> names.add(e.getAsJsonObject().get("name").getAsString())));
        return names;
    }
}
