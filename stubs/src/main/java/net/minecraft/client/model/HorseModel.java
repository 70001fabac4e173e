// Stand-in for Minecraft's HorseModel: body, head and four legs.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class HorseModel<T extends AbstractHorse> extends HierarchicalModel<T> {
    private static final String[] LEGS = {"left_hind_leg", "right_hind_leg", "left_front_leg", "right_front_leg"};
    private final ModelPart root;

    public HorseModel(ModelPart root) {
        this.root = root;
        root.m_171324_("body");
        root.m_171324_("head_parts");
        for (String leg : LEGS) root.m_171324_(leg);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().addBox(-5, -8, -17, 10, 10, 22), PartPose.m_171419_(0, 11, 5));
        // Head parts stay level here; Minecraft's horse model also tips them 30 degrees about x.
        root.m_171599_("head_parts", CubeListBuilder.m_171558_().m_171514_(0, 35).addBox(-2.05F, -6, -2, 4, 12, 7), PartPose.m_171419_(0, 4, -12));
        for (int i = 0; i < 4; i++)
            root.m_171599_(LEGS[i], CubeListBuilder.m_171558_().m_171514_(48, 21).addBox(-2, -1, -2, 4, 11, 4),
                    PartPose.m_171419_(i % 2 == 0 ? 4 : -4, 14, i < 2 ? 7 : -10));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
