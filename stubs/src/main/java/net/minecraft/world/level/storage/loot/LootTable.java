// Stand-in for Minecraft's LootTable (not the real game): pools of weighted item entries, rolled into a container.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(List.of());

    /** An int range, as an int or a minecraft:uniform number provider gives it. */
    record Range(int min, int max) {
        int roll(RandomSource r) { return max <= min ? min : min + r.m_188503_(max - min + 1); }

        static Range of(JsonElement e) {
            if (e.isJsonPrimitive()) return new Range(floor(e), floor(e));
            JsonObject o = e.getAsJsonObject();
            String type = o.has("type") ? o.get("type").getAsString() : "minecraft:uniform";
            if (!type.equals("minecraft:uniform")) throw new IllegalArgumentException("Unsupported number provider " + type);
            return new Range(floor(o.get("min")), floor(o.get("max")));
        }

        private static int floor(JsonElement e) { return (int) Math.floor(e.getAsDouble()); }
    }

    record Entry(Item item, int weight, Range count) {}

    record Pool(Range rolls, List<Entry> entries, int totalWeight) {}

    private final List<Pool> pools;

    private LootTable(List<Pool> pools) { this.pools = pools; }

    /** Reads a table in the game's JSON form: pools of minecraft:item entries with set_count. */
    static LootTable parse(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        for (JsonElement pe : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
            JsonObject p = pe.getAsJsonObject();
            List<Entry> entries = new ArrayList<>();
            int total = 0;
            for (JsonElement ee : p.getAsJsonArray("entries")) {
                JsonObject e = ee.getAsJsonObject();
                String type = e.get("type").getAsString();
                if (!type.equals("minecraft:item")) throw new IllegalArgumentException("Unsupported loot entry " + type);
                String name = e.get("name").getAsString();
                Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(name));
                if (item == null) throw new IllegalArgumentException("Unknown item in loot table: " + name);
                Range count = new Range(1, 1);
                if (e.has("functions")) for (JsonElement fe : e.getAsJsonArray("functions")) {
                    JsonObject f = fe.getAsJsonObject();
                    String fn = f.get("function").getAsString();
                    if (!fn.equals("minecraft:set_count")) throw new IllegalArgumentException("Unsupported loot function " + fn);
                    count = Range.of(f.get("count"));
                }
                int weight = e.has("weight") ? e.get("weight").getAsInt() : 1;
                entries.add(new Entry(item, weight, count));
                total += weight;
            }
            pools.add(new Pool(Range.of(p.get("rolls")), entries, total));
        }
        return new LootTable(pools);
    }

    /** Rolls every pool with a random from the seed and puts the stacks into random empty slots. */
    public void m_287188_(Container container, LootParams params, long seed) {
        // A seed of 0 works as an ordinary fixed seed here and the params are ignored, whereas the
        // game takes 0 to mean no seed.
        RandomSource r = RandomSource.create(seed);
        List<ItemStack> stacks = new ArrayList<>();
        for (Pool pool : pools) {
            if (pool.totalWeight() <= 0) continue;
            for (int n = pool.rolls().roll(r); n > 0; n--) {
                int pick = r.m_188503_(pool.totalWeight());
                for (Entry e : pool.entries()) {
                    if ((pick -= e.weight()) >= 0) continue;
                    // Counts above the stack size are split into full stacks, as the game does.
                    for (int c = e.count().roll(r), max = e.item().getMaxStackSize(); c > 0; c -= max)
                        stacks.add(new ItemStack(e.item(), Math.min(c, max)));
                    break;
                }
            }
        }
        // Each stack goes whole into one shuffled empty slot, and extra stacks are silently
        // dropped; the game also splits stacks across the free slots and logs an over-filled
        // container.
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) if (container.getItem(i).m_41619_()) empty.add(i);
        for (int i = empty.size() - 1; i > 0; i--) empty.set(i, empty.set(r.m_188503_(i + 1), empty.get(i))); // shuffle
        for (int i = 0; i < stacks.size() && i < empty.size(); i++) container.setItem(empty.get(i), stacks.get(i));
    }
}
