/*
 * Builds the dead guard's posable humanoid meshes and a separate noose mesh as layer definitions.
 * create picks rotations and offsets for one pose number through a switch. It then assembles a
 * part tree in which the hips carry the torso and legs, and the torso carries the head and arms,
 * so turning a parent turns everything below it. Each limb gets an inner box and a slightly
 * inflated outer box from a 64x64 player-style skin. rope builds a fixed mesh whose coordinates
 * line up with the hanged pose when both are drawn on the same pose stack.
 */
package com.welmevex.minecatraz.client;

import com.welmevex.minecatraz.DeadGuard;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Layer definitions for the dead guard: one humanoid mesh per pose, plus the
 * noose drawn with the hanged pose.
 */
public final class BodyLayers {
    /** 90 degrees in radians. */
    private static final float HALF_PI = 1.5708f;

    /**
     * Any pose other than 0, 1 and DeadGuard.HANGING takes the default branch, and these labels
     * must stay distinct for the switch to compile. Angles that a branch leaves unset stay 0, and
     * hipY -2 and headY -12 are the shared defaults.
     */
    public static LayerDefinition create(int pose) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        float hipsPitch = 0, torsoPitch = 0, hipY = -2;
        float headY = -12, headZ = 0, headPitch = 0, headYaw = 0;
        float armRX = 0, armRZ = 0, armLX = 0, armLZ = 0;
        float legRX = 0, legRY = 0, legRZ = 0, legLX = 0, legLY = 0, legLZ = 0;
        switch (pose) {
            case 0 -> {
                // Pitching the hips by -HALF_PI lays the whole figure flat, since torso and legs
                // are children of the hips; case 1 uses +HALF_PI to tip it the other way.
                hipsPitch = -HALF_PI;
                headZ = -2;
                headPitch = 0.15f;
                headYaw = 0.45f;
                armRX = -0.1f;
                armRZ = 0.3f;
                armLX = -0.3f;
                armLZ = -0.5f;
                legRZ = 0.12f;
                legLZ = -0.2f;
            }
            case 1 -> {
                hipsPitch = HALF_PI;
                headZ = 2;
                headPitch = 0.2f;
                headYaw = 1.2f;
                // 2.9 radians is about 166 degrees, so the right arm swings nearly half a turn
                // about x.
                armRX = 2.9f;
                armRZ = 0.4f;
                armLX = 0.3f;
                armLZ = -0.45f;
                legRZ = 0.2f;
                legLZ = -0.12f;
            }
            case DeadGuard.HANGING -> {
                // Raising the hips to -12 lifts the figure by a full leg length. The legs then run
                // from -12 to 0, and the head pivot sits at -24 with its box spanning -32 to -24,
                // which is where rope places the noose.
                hipY = -12;
                headPitch = 0.6f;
                headYaw = 0.25f;
                armRX = 0.12f;
                armRZ = 0.1f;
                armLX = -0.1f;
                armLZ = -0.08f;
                legRX = 0.05f;
                legRZ = 0.03f;
                legLX = -0.04f;
                legLZ = -0.03f;
            }
            default -> {
                torsoPitch = 0.18f;
                headPitch = 0.55f;
                headYaw = -0.35f;
                armRX = -1.1f;
                armRZ = 0.2f;
                armLX = -0.25f;
                armLZ = -0.2f;
                // Both legs pitched by -HALF_PI point them straight forward while the hips stay
                // upright.
                legRX = -HALF_PI;
                legRY = 0.12f;
                legLX = -HALF_PI;
                legLY = -0.2f;
            }
        }

        // Hips: torso and legs hang off them, so the whole figure rotates here.
        PartDefinition hips =
                root.m_171599_(
                        "hips",
                        CubeListBuilder.m_171558_(),
                        PartPose.m_171423_(0, hipY, 0, hipsPitch, 0, 0));
        // The torso sits at the hips' origin and its box runs from -12 to 0, so torsoPitch bends
        // only the upper body. The second box, at texture offset 16,32, is the outer layer,
        // inflated by 0.25 to sit just outside the first.
        PartDefinition torso =
                hips.m_171599_(
                        "torso",
                        CubeListBuilder.m_171558_()
                                .m_171514_(16, 16)
                                .m_171481_(-4.0f, -12.0f, -2.0f, 8.0f, 12.0f, 4.0f)
                                .m_171514_(16, 32)
                                .m_171488_(-4.0f, -12.0f, -2.0f, 8.0f, 12.0f, 4.0f, new CubeDeformation(0.25f)),
                        PartPose.m_171423_(0, 0, 0, torsoPitch, 0, 0));

        // The head pivot at headY -12 is the top of the torso and its box reaches 8 further up.
        // Its outer layer is inflated by 0.5, more than the other limbs.
        torso.m_171599_(
                "head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f)
                        .m_171514_(32, 0)
                        .m_171488_(-4.0f, -8.0f, -4.0f, 8.0f, 8.0f, 8.0f, new CubeDeformation(0.5f)),
                PartPose.m_171423_(0, headY, headZ, headPitch, headYaw, 0));

        // Arm pivots sit 5 to each side and 2 below the torso top, and each box runs from -2 to 10
        // about its pivot, the same -12 to 0 span as the torso. The right box covers x -8 to -4
        // and the left one 4 to 8, so each lies flush against the torso's -4 to 4.
        torso.m_171599_(
                "right_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 16)
                        .m_171481_(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f)
                        .m_171514_(40, 32)
                        .m_171488_(-3.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, new CubeDeformation(0.25f)),
                PartPose.m_171423_(-5, -10, 0, armRX, 0, armRZ));
        torso.m_171599_(
                "left_arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 48)
                        .m_171481_(-1.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f)
                        .m_171514_(48, 48)
                        .m_171488_(-1.0f, -2.0f, -2.0f, 4.0f, 12.0f, 4.0f, new CubeDeformation(0.25f)),
                PartPose.m_171423_(5, -10, 0, armLX, 0, armLZ));

        // Legs hang from the hips at x ±1.9 and run from 0 to 12, so hipY alone sets how high the
        // feet are; the default pose's -HALF_PI pitch swings that length forward.
        hips.m_171599_(
                "right_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 16)
                        .m_171481_(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f)
                        .m_171514_(0, 32)
                        .m_171488_(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, new CubeDeformation(0.25f)),
                PartPose.m_171423_(-1.9f, 0, 0, legRX, legRY, legRZ));
        hips.m_171599_(
                "left_leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 48)
                        .m_171481_(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f)
                        .m_171514_(0, 48)
                        .m_171488_(-2.0f, 0.0f, -2.0f, 4.0f, 12.0f, 4.0f, new CubeDeformation(0.25f)),
                PartPose.m_171423_(1.9f, 0, 0, legLX, legLY, legLZ));

        // The 64 by 64 texture size matches the player skin layout that every texture offset above
        // follows.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /** The noose mesh. */
    public static LayerDefinition rope() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // These parts use the same space as the body. There is a 2x2 strand from -40 to -31, a
        // thin piece from -31 to -26 at z 1.5 to 2.5, and four 2-high bars at -26.5 to -24.5 that
        // frame a 7 by 7 square around the centre.
        root.m_171599_(
                "rope",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-1.0f, -40.0f, -1.0f, 2.0f, 9.0f, 2.0f)
                        .m_171481_(-3.5f, -26.5f, -3.5f, 7.0f, 2.0f, 1.0f)
                        .m_171481_(-3.5f, -26.5f, 2.5f, 7.0f, 2.0f, 1.0f)
                        .m_171481_(-3.5f, -26.5f, -2.5f, 1.0f, 2.0f, 5.0f)
                        .m_171481_(2.5f, -26.5f, -2.5f, 1.0f, 2.0f, 5.0f)
                        .m_171481_(-0.5f, -31.0f, 1.5f, 1.0f, 5.0f, 1.0f),
                PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    private BodyLayers() {}
}
