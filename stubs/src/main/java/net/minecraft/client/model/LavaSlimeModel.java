// Stand-in for Minecraft's LavaSlimeModel: eight stacked body slices around an inner cube.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.monster.Slime;

public class LavaSlimeModel<T extends Slime> extends HierarchicalModel<T> {
    private final ModelPart root;

    public LavaSlimeModel(ModelPart root) {
        this.root = root;
        for (int i = 0; i < 8; i++) root.m_171324_("cube" + i);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Every slice takes texture (0, i) here; Minecraft's magma cube gives slices 2 and 3 other
        // texture offsets.
        for (int i = 0; i < 8; i++)
            root.m_171599_("cube" + i, CubeListBuilder.m_171558_().m_171514_(0, i).addBox(-4, 16 + i, -4, 8, 1, 8), PartPose.ZERO);
        root.m_171599_("inside_cube", CubeListBuilder.m_171558_().m_171514_(24, 40).addBox(-2, 18, -2, 4, 4, 4), PartPose.ZERO);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
