// Stand-in for Minecraft's CreativeModeTabs (not the real game): the keys of the vanilla tabs the mod fills.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("combat");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");
    private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();

    static {
        for (ResourceKey<CreativeModeTab> k : new ResourceKey[] {f_256797_, f_256968_, f_256731_})
            TABS.put(k, new CreativeModeTab());
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(new ResourceLocation("creative_mode_tab"), new ResourceLocation(name));
    }

    /**
     * Minecraft returns a list of every registered tab; this stub maps only these three keys to
     * tabs.
     */
    public static Map<ResourceKey<CreativeModeTab>, CreativeModeTab> allTabs() { return TABS; }
}
