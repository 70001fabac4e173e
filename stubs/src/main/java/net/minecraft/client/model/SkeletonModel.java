// Stand-in for Minecraft's SkeletonModel: a thin humanoid (head, body, arms, legs).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Mob;

public class SkeletonModel<T extends Mob> extends HierarchicalModel<T> {
    private final ModelPart root;

    public SkeletonModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Minecraft's humanoid mesh also adds a hat part over the head, which this stub does not
        // build.
        root.m_171599_("head", CubeListBuilder.m_171558_().addBox(-4, -8, -4, 8, 8, 8), PartPose.ZERO);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).addBox(-4, 0, -2, 8, 12, 4), PartPose.ZERO);
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).addBox(-1, -2, -1, 2, 12, 2), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).addBox(-1, -2, -1, 2, 12, 2), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).addBox(-1, 0, -1, 2, 12, 2), PartPose.m_171419_(-2, 12, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).addBox(-1, 0, -1, 2, 12, 2), PartPose.m_171419_(2, 12, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Leaves the parts as baked; Minecraft's skeleton model swings the limbs and turns the head
     * from these arguments.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
