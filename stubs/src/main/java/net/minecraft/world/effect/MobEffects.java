// Stand-in for Minecraft's MobEffects: the vanilla status effects.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * These effects carry no attribute modifiers, so speed, slowness, haste, strength and the like
     * change no attributes here, unlike in Minecraft.
     */
    public static final MobEffect f_19596_ = make("speed", MobEffectCategory.BENEFICIAL, 3402751);
    public static final MobEffect f_19597_ = make("slowness", MobEffectCategory.HARMFUL, 9154528);
    public static final MobEffect f_19598_ = make("haste", MobEffectCategory.BENEFICIAL, 14270531);
    public static final MobEffect f_19599_ = make("mining_fatigue", MobEffectCategory.HARMFUL, 4866583);
    public static final MobEffect f_19600_ = make("strength", MobEffectCategory.BENEFICIAL, 16762624);
    public static final MobEffect f_19603_ = make("jump_boost", MobEffectCategory.BENEFICIAL, 16646020);
    public static final MobEffect f_19604_ = make("nausea", MobEffectCategory.HARMFUL, 5578058);
    public static final MobEffect f_19609_ = make("invisibility", MobEffectCategory.BENEFICIAL, 16185078);
    public static final MobEffect f_19610_ = make("blindness", MobEffectCategory.HARMFUL, 2039587);
    public static final MobEffect f_19611_ = make("night_vision", MobEffectCategory.BENEFICIAL, 12779366);
    public static final MobEffect f_19613_ = make("weakness", MobEffectCategory.HARMFUL, 4738376);
    public static final MobEffect f_19614_ = make("poison", MobEffectCategory.HARMFUL, 8889187);
    public static final MobEffect f_19615_ = make("wither", MobEffectCategory.HARMFUL, 7561558);
    public static final MobEffect f_19617_ = make("absorption", MobEffectCategory.BENEFICIAL, 2445989);
    public static final MobEffect f_19621_ = make("luck", MobEffectCategory.BENEFICIAL, 5882118);
    public static final MobEffect f_19591_ = make("slow_falling", MobEffectCategory.BENEFICIAL, 15978425);
    public static final MobEffect f_19595_ = make("hero_of_the_village", MobEffectCategory.BENEFICIAL, 4521796);

    /**
     * Sets the name directly without registering the effect, whereas Minecraft registers each
     * effect in the mob effect registry.
     */
    private static MobEffect make(String name, MobEffectCategory category, int color) {
        MobEffect effect = new MobEffect(category, color);
        effect.name = name;
        return effect;
    }
}
