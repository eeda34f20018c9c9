/*
 * Declares the mod's five entity types on a DeferredRegister under the minecatraz namespace, and
 * exposes each one as a RegistryObject that ModItems hands to its spawn eggs. Each builder lambda
 * runs only when the register fires, not at class load. Each builder pairs a constructor reference
 * with a MobCategory: MONSTER for three types, CREATURE for the captive and MISC for the dead
 * guard.
 */
package com.welmevex.minecatraz;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "minecatraz");

    /**
     * The id string appears twice, as the registry name and as the final builder argument, and all
     * five entries keep the two equal.
     */
    public static final RegistryObject<EntityType<Prisoner>> PRISONER = ENTITY_TYPES.register("prisoner",
            () -> EntityType.Builder.<Prisoner>m_20704_(Prisoner::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20702_(10)
                    .m_20712_("prisoner"));

    public static final RegistryObject<EntityType<RogueGuard>> ROGUE_GUARD = ENTITY_TYPES.register("rogue_guard",
            () -> EntityType.Builder.<RogueGuard>m_20704_(RogueGuard::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20702_(10)
                    .m_20712_("rogue_guard"));

    public static final RegistryObject<EntityType<CaptivePrisoner>> CAPTIVE = ENTITY_TYPES.register("captive_prisoner",
            () -> EntityType.Builder.<CaptivePrisoner>m_20704_(CaptivePrisoner::new, MobCategory.CREATURE)
                    .m_20699_(0.6f, 1.95f)
                    .m_20702_(8)
                    .m_20712_("captive_prisoner"));

    /**
     * Both float arguments here are exactly double the 0.6 and 1.95 that the three humanoid types
     * pass.
     */
    public static final RegistryObject<EntityType<Kingpin>> KINGPIN = ENTITY_TYPES.register("kingpin",
            () -> EntityType.Builder.<Kingpin>m_20704_(Kingpin::new, MobCategory.MONSTER)
                    .m_20699_(1.2f, 3.9f)
                    .m_20702_(16)
                    .m_20712_("kingpin"));

    public static final RegistryObject<EntityType<DeadGuard>> DEAD_GUARD = ENTITY_TYPES.register("dead_guard",
            () -> EntityType.Builder.<DeadGuard>m_20704_(DeadGuard::new, MobCategory.MISC)
                    .m_20699_(0.8f, 0.8f)
                    .m_20702_(8)
                    .m_20717_(20)
                    .m_20719_()
                    .m_20712_("dead_guard"));
}
