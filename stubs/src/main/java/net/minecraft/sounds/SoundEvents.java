// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays or returns.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_11919_ = of("entity.ghast.ambient");
    public static final SoundEvent f_11920_ = of("entity.ghast.death");
    public static final SoundEvent f_11921_ = of("entity.ghast.hurt");
    public static final SoundEvent f_11923_ = of("entity.ghast.shoot");
    public static final SoundEvent f_11924_ = of("entity.ghast.warn");
    public static final SoundEvent f_11942_ = of("item.flintandsteel.use");
    public static final SoundEvent f_12061_ = of("entity.slime.squish_small");
    public static final SoundEvent f_12101_ = of("entity.slime.death_small");
    public static final SoundEvent f_12108_ = of("entity.magma_cube.death");
    public static final SoundEvent f_12109_ = of("entity.magma_cube.hurt");
    public static final SoundEvent f_12110_ = of("entity.magma_cube.hurt_small");
    public static final SoundEvent f_12111_ = of("entity.magma_cube.jump");
    public static final SoundEvent f_12112_ = of("entity.magma_cube.squish");
    public static final SoundEvent f_12512_ = of("entity.tnt.primed");

    /**
     * Builds each event in the minecraft namespace without registering it, whereas Minecraft's
     * SoundEvents registers every event in the sound event registry.
     */
    private static SoundEvent of(String id) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", id)); }
}
