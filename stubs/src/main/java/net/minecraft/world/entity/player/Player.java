// Stand-in for Minecraft's Player (not the real game): a living entity with a profile, inventory and abilities, that hits and right-clicks entities.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();

    protected Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        setUUID(profile.getId());
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .add(Attributes.LUCK);
    }

    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public float m_36336_() { return (float) getAttributeValue(Attributes.LUCK); }

    /**
     * Always empty here; the game opens the menu and returns its id.
     */
    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); }

    /** A melee hit for the attack-damage attribute; a hit that lands on a living target wears the held item by 1. */
    public void attack(Entity target) {
        // No critical hit, cooldown, knockback or enchantment bonus here, unlike the game.
        if (target.m_6469_(m_269291_().playerAttack(this), (float) getAttributeValue(Attributes.f_22281_))
                && target instanceof LivingEntity) getItemBySlot(EquipmentSlot.MAINHAND).hurtAndBreak(1);
    }

    /** A right-click on an entity, as the server takes it from a use packet. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) { return target.m_6096_(this, hand); }
}
