// Stand-in for Minecraft's ParticleTypes: the vanilla particle kinds the mod shows.
package net.minecraft.core.particles;

/**
 * These are plain constants, not entries of a particle registry as in Minecraft.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("minecraft:flame");
    public static final SimpleParticleType f_123756_ = new SimpleParticleType("minecraft:lava");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("minecraft:portal");
    public static final SimpleParticleType f_123769_ = new SimpleParticleType("minecraft:splash");
    public static final SimpleParticleType f_123784_ = new SimpleParticleType("minecraft:dripping_obsidian_tear");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("minecraft:cloud");
    public static final SimpleParticleType f_123812_ = new SimpleParticleType("minecraft:explosion_emitter");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("minecraft:electric_spark");
    public static final SimpleParticleType EXPLOSION = new SimpleParticleType("minecraft:explosion");
}
