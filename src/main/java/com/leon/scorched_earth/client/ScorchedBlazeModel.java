/*
 * Builds and drives the scorched blaze's client model: a root part holding a rotated bone with
 * twelve rod parts (sixteen 5 by 14 by 5 boxes in all) and a 16-unit head cube, on a 128 by 128
 * texture. createBodyLayer defines the mesh and the renderer bakes it through LAYER_LOCATION. The
 * constructor then pulls each named part out of the baked root, so the names in both places must
 * match. Each frame the setup override runs m_233569_ on every part under scorchedblaze and plays
 * the idle animation, and drawing starts at scorchedblaze.
 */
package com.leon.scorched_earth.client;

import com.leon.scorched_earth.entity.animations.ModAnimationDefinitions;
import com.leon.scorched_earth.entity.custom.ScorchedBlazeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ScorchedBlazeModel<T extends Entity> extends HierarchicalModel<T>
{
    /**
     * The renderer bakes the model by looking up this exact location, so the layer registration
     * and that lookup must both use this constant.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "scorchedblazedmodel"), "main");
    /**
     * Under scorchedblaze, bone parents all twelve rods, while Head is a sibling of bone, so the
     * bone's rotation never turns the head.
     */
    private final ModelPart scorchedblaze;
    private final ModelPart bone;
    private final ModelPart upperBodyParts11;
    private final ModelPart upperBodyParts10;
    private final ModelPart upperBodyParts9;
    private final ModelPart upperBodyParts8;
    private final ModelPart upperBodyParts7;
    private final ModelPart upperBodyParts6;
    private final ModelPart upperBodyParts5;
    private final ModelPart upperBodyParts4;
    private final ModelPart upperBodyParts3;
    private final ModelPart upperBodyParts2;
    private final ModelPart upperBodyParts1;
    private final ModelPart upperBodyParts0;
    private final ModelPart Head;

    /**
     * root is the baked form of createBodyLayer's mesh; each lookup walks the same tree by exact
     * name: scorchedblaze, then bone for the rods, then back to scorchedblaze for Head.
     */
    public ScorchedBlazeModel(ModelPart root)
    {
        this.scorchedblaze = root.m_171324_("scorchedblaze");
        this.bone = this.scorchedblaze.m_171324_("bone");
        this.upperBodyParts11 = this.bone.m_171324_("upperBodyParts11");
        this.upperBodyParts10 = this.bone.m_171324_("upperBodyParts10");
        this.upperBodyParts9 = this.bone.m_171324_("upperBodyParts9");
        this.upperBodyParts8 = this.bone.m_171324_("upperBodyParts8");
        this.upperBodyParts7 = this.bone.m_171324_("upperBodyParts7");
        this.upperBodyParts6 = this.bone.m_171324_("upperBodyParts6");
        this.upperBodyParts5 = this.bone.m_171324_("upperBodyParts5");
        this.upperBodyParts4 = this.bone.m_171324_("upperBodyParts4");
        this.upperBodyParts3 = this.bone.m_171324_("upperBodyParts3");
        this.upperBodyParts2 = this.bone.m_171324_("upperBodyParts2");
        this.upperBodyParts1 = this.bone.m_171324_("upperBodyParts1");
        this.upperBodyParts0 = this.bone.m_171324_("upperBodyParts0");
        this.Head = this.scorchedblaze.m_171324_("Head");
    }

    public static LayerDefinition createBodyLayer()
    {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        // Offsets every child by 4, 16, -5; adding the Head offset of -4, -15.2653, 5 puts the
        // head's pivot at 0, 0.7347, 0, centred on x and z.
        PartDefinition scorchedblaze = partDefinition.m_171599_("scorchedblaze", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.0F, 16.0F, -5.0F));

        // A pure rotation of 11.4123 about y, in radians as PartPose takes them, with no offset;
        // all rods turn with it.
        PartDefinition bone = scorchedblaze.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 11.4123F, 0.0F));

        // Only this part carries five boxes; parts 0 to 10 carry one rod each.
        bone.m_171599_("upperBodyParts11", CubeListBuilder.m_171558_().m_171514_(40, 70).m_171488_(7.0F, -6.0F, -13.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 70).m_171488_(3.0F, -22.0F, -13.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 19).m_171488_(-14.0F, -22.0F, -5.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 57).m_171488_(-24.0F, -38.0F, -13.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F))
                .m_171514_(80, 38).m_171488_(9.0F, -22.0F, 12.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Box corners are relative to the part's pivot: pivot -6, 0, 8 plus corner -15, -6, 6 puts
        // this rod's corner at -21, -6, 14 in bone space.
        bone.m_171599_("upperBodyParts10", CubeListBuilder.m_171558_().m_171514_(20, 70).m_171488_(-15.0F, -6.0F, 6.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.0F, 0.0F, 8.0F));

        bone.m_171599_("upperBodyParts9", CubeListBuilder.m_171558_().m_171514_(0, 70).m_171488_(-15.0F, -6.0F, -15.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, 0.0F, 1.0F));

        bone.m_171599_("upperBodyParts8", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(7.0F, -6.0F, 6.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(1.0F, 0.0F, 7.0F));

        bone.m_171599_("upperBodyParts7", CubeListBuilder.m_171558_().m_171514_(60, 51).m_171488_(-3.0F, -9.0F, -13.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, -10.0F, -2.0F));

        bone.m_171599_("upperBodyParts6", CubeListBuilder.m_171558_().m_171514_(60, 32).m_171488_(-4.0F, -6.0F, -3.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, -10.0F, 10.0F));

        bone.m_171599_("upperBodyParts5", CubeListBuilder.m_171558_().m_171514_(40, 51).m_171488_(-6.0F, -24.0F, 5.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-9.0F, -10.0F, 4.0F));

        bone.m_171599_("upperBodyParts4", CubeListBuilder.m_171558_().m_171514_(20, 51).m_171488_(0.0F, -25.0F, -3.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, -10.0F, 4.0F));

        bone.m_171599_("upperBodyParts3", CubeListBuilder.m_171558_().m_171514_(0, 51).m_171488_(-3.0F, -25.0F, -3.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -18.0F, -5.0F));

        bone.m_171599_("upperBodyParts2", CubeListBuilder.m_171558_().m_171514_(40, 32).m_171488_(-3.0F, -31.0F, 4.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-1.0F, -18.0F, 13.0F));

        bone.m_171599_("upperBodyParts1", CubeListBuilder.m_171558_().m_171514_(20, 32).m_171488_(-9.0F, -29.0F, -3.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-12.0F, -18.0F, 6.0F));

        bone.m_171599_("upperBodyParts0", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(5.0F, -29.0F, -8.0F, 5.0F, 14.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.0F, -18.0F, 2.0F));

        // Added to scorchedblaze, not bone; the cube starts at y -45 from its pivot and uses the
        // texture area at 0, 0.
        scorchedblaze.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -45.0F, -9.0F, 16.0F, 16.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, -15.2653F, 5.0F));

        // Every texture offset above must fit this 128 by 128 size; the furthest rod areas reach
        // 100 across and 89 down.
        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }

    /**
     * The cast means this model may only be paired with ScorchedBlazeEntity, or it throws.
     * m_233569_ runs on every part of the m_142109_ tree before the idle animation is applied from
     * idleAnimationState, with ageInTicks as time and a factor of 1.0f; limb and head angles are
     * not read.
     */
    @Override
    public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.m_233385_(((ScorchedBlazeEntity)entity).idleAnimationState, ModAnimationDefinitions.SCORCHED_BLAZE_IDLE, ageInTicks, 1.0f);
    }


    /**
     * Bone, the rods and Head are drawn as descendants of scorchedblaze, with light, overlay and
     * colour passed through unchanged.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        this.scorchedblaze.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Returns scorchedblaze, not the constructor's root, so the setup override's part walk covers
     * exactly that subtree.
     */
    @Override
    public ModelPart m_142109_() {
        return this.scorchedblaze;
    }
}
