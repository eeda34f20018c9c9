/*
 * Reuses all of Prisoner's stats, goals, spawn rolls and sounds, changing only f_21364_ to 12
 * instead of 10, the skin count to 6 and the folder to guard/g.
 */
package com.welmevex.minecatraz;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class RogueGuard extends Prisoner {
    public RogueGuard(EntityType<? extends RogueGuard> type, Level level) {
        super(type, level);
        this.f_21364_ = 12;
    }

    @Override protected int skinCount() { return 6; }
    @Override protected String skinFolder() { return "guard/g"; }
}
