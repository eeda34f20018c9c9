// Stand-in for Minecraft's PlayerModel (not the real game): the humanoid plus the skin's outer layer parts.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Unlike the game's PlayerModel, this stub reads no ear or cloak part and keeps no slim flag; the
 * base parts come from HumanoidModel and the outer layers by name from the same root.
 */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** leftSleeve, rightSleeve, leftPants, rightPants, jacket. */
    public final ModelPart f_103374_, f_103375_, f_103376_, f_103377_, f_103378_;

    /** The arm width is in the baked mesh itself, so slim only says which mesh was given. */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        f_103374_ = root.getChild("left_sleeve");
        f_103375_ = root.getChild("right_sleeve");
        f_103376_ = root.getChild("left_pants");
        f_103377_ = root.getChild("right_pants");
        f_103378_ = root.getChild("jacket");
    }

    @Override
    protected Iterable<ModelPart> bodyParts() {
        List<ModelPart> parts = new ArrayList<>();
        super.bodyParts().forEach(parts::add);
        parts.addAll(List.of(f_103376_, f_103377_, f_103374_, f_103375_, f_103378_));
        return parts;
    }

    /** The 64x64 player skin layout: base parts and, grown a little, their outer layer. */
    public static MeshDefinition createMesh(CubeDeformation cd, boolean slim) {
        // Unlike the game's mesh, no ear or cloak part is added, so a tree baked here holds only
        // these twelve parts.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float arm = slim ? 3 : 4;
        float armY = slim ? 2.5f : 2;
        part(root, "head", 0, 0, -4, -8, -4, 8, 8, 8, cd, PartPose.f_171404_);
        part(root, "hat", 32, 0, -4, -8, -4, 8, 8, 8, cd.extend(0.5f), PartPose.f_171404_);
        part(root, "body", 16, 16, -4, 0, -2, 8, 12, 4, cd, PartPose.f_171404_);
        part(root, "jacket", 16, 32, -4, 0, -2, 8, 12, 4, cd.extend(0.25f), PartPose.f_171404_);
        part(root, "right_arm", 40, 16, 1 - arm, -2, -2, arm, 12, 4, cd, PartPose.offset(-5, armY, 0));
        part(root, "right_sleeve", 40, 32, 1 - arm, -2, -2, arm, 12, 4, cd.extend(0.25f), PartPose.offset(-5, armY, 0));
        part(root, "left_arm", 32, 48, -1, -2, -2, arm, 12, 4, cd, PartPose.offset(5, armY, 0));
        part(root, "left_sleeve", 48, 48, -1, -2, -2, arm, 12, 4, cd.extend(0.25f), PartPose.offset(5, armY, 0));
        part(root, "right_leg", 0, 16, -2, 0, -2, 4, 12, 4, cd, PartPose.offset(-1.9f, 12, 0));
        part(root, "right_pants", 0, 32, -2, 0, -2, 4, 12, 4, cd.extend(0.25f), PartPose.offset(-1.9f, 12, 0));
        part(root, "left_leg", 16, 48, -2, 0, -2, 4, 12, 4, cd, PartPose.offset(1.9f, 12, 0));
        part(root, "left_pants", 0, 48, -2, 0, -2, 4, 12, 4, cd.extend(0.25f), PartPose.offset(1.9f, 12, 0));
        return mesh;
    }

    private static void part(PartDefinition root, String name, int u, int v, float x, float y, float z,
            float w, float h, float d, CubeDeformation cd, PartPose pose) {
        root.m_171599_(name, CubeListBuilder.m_171558_().m_171514_(u, v).m_171488_(x, y, z, w, h, d, cd), pose);
    }
}
