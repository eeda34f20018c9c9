// Stand-in for Forge's ForgeSpawnEggItem (not the real Forge): a spawn egg whose type is looked up late.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /** The colours tint the egg's two texture layers, which only the game's item renderer draws. */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
                             int highlightColor, Properties props) {
        super(props);
        this.type = type;
    }

    @Override public EntityType<?> getType() { return type.get(); }
}
