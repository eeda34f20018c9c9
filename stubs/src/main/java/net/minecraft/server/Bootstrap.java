// Stand-in for Minecraft's Bootstrap (not the real game): fills the vanilla registries once, before any mod loads.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {}

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        // Only these six classes get initialised; the game's bootstrap fills and freezes every
        // built-in registry.
        for (Class<?> c : new Class<?>[] {Blocks.class, Items.class, SoundEvents.class, EntityType.class,
                ItemEntity.class, ExperienceOrb.class}) {
            try {
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
    }
}
