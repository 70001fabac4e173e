// Stand-in for Minecraft's GhastModel: a body with nine tentacles that sway with age.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class GhastModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart[] tentacles = new ModelPart[9];

    public GhastModel(ModelPart root) {
        this.root = root;
        for (int i = 0; i < tentacles.length; i++) tentacles[i] = root.m_171324_("tentacle" + i);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().addBox(-8, -8, -8, 16, 16, 16), PartPose.m_171419_(0, 17.6F, 0));
        // Every tentacle is 9 long here; Minecraft's ghast takes each tentacle's length, 8 to 14,
        // from a fixed-seed random.
        for (int i = 0; i < 9; i++)
            root.m_171599_("tentacle" + i, CubeListBuilder.m_171558_().m_171514_(0, 0).addBox(-1, 0, -1, 2, 9, 2),
                    PartPose.m_171419_((i % 3 - 1) * 5.0F, 24.6F, (i / 3 - 1) * 5.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (int i = 0; i < tentacles.length; i++) tentacles[i].xRot = 0.4F + 0.2F * (float) Math.sin(ageInTicks * 0.3F + i);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
