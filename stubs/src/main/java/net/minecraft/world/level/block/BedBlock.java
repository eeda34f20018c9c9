// Stand-in for Minecraft's BedBlock (not the real game): one half of a bed.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class BedBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<BedPart> f_49440_ = EnumProperty.create("part", BedPart.class);

    public BedBlock(Properties p) { super(p.shape(0, 0, 0, 16, 9, 16)); }

    @Override protected void createBlockStateDefinition(Map<Property<?>, Comparable<?>> d) {
        super.createBlockStateDefinition(d);
        // The game's bed also has an occupied property, which is missing here.
        d.put(f_49440_, BedPart.FOOT);
    }
}
