// Stand-in for Minecraft's Attributes: the vanilla entity attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * Unlike Minecraft's, which are ranged attributes with a minimum and maximum, these carry only
     * a default value.
     */
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0);
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0);
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0.0);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7);
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0);
    public static final Attribute ATTACK_KNOCKBACK = new Attribute("attribute.name.generic.attack_knockback", 0.0);
    public static final Attribute ATTACK_SPEED = new Attribute("attribute.name.generic.attack_speed", 4.0);
    public static final Attribute ARMOR = new Attribute("attribute.name.generic.armor", 0.0);
    public static final Attribute ARMOR_TOUGHNESS = new Attribute("attribute.name.generic.armor_toughness", 0.0);
    public static final Attribute LUCK = new Attribute("attribute.name.generic.luck", 0.0);
    public static final Attribute JUMP_STRENGTH = new Attribute("attribute.name.horse.jump_strength", 0.7);
}
