// Stand-in for Minecraft's MobEffect: a status effect kind with its category and colour.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    String name = "";

    public MobEffect(MobEffectCategory category, int color) { this.category = category; }

    public MobEffectCategory m_19483_() { return category; }

    public String getDescriptionId() { return "effect.minecraft." + name; }

    @Override
    public String toString() { return "minecraft:" + name; }
}
