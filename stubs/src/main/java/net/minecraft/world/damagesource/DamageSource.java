// Stand-in for Minecraft's DamageSource: the damage type, its tags and the entities behind a hit.
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;

    public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(DamageType type) { this(type, null, null); }

    public String m_19385_() { return type.msgId(); }

    @Nullable public Entity m_7639_() { return causingEntity; }

    @Nullable public Entity m_7640_() { return directEntity; }

    // The vanilla damage types the stand-in makes, by message id, with the tags their type is in.
    private static Map<String, Set<TagKey<DamageType>>> tags;

    private static Map<String, Set<TagKey<DamageType>>> tags() {
        if (tags == null) {
            Set<TagKey<DamageType>> fire = Set.of(DamageTypeTags.f_268745_);
            tags = Map.of("inFire", fire, "onFire", fire, "lava", fire, "hotFloor", fire, "fireball", fire, "unattributedFireball", fire);
        }
        return tags;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return tags().getOrDefault(type.msgId(), Set.of()).contains(tag);
    }

    @Override
    public String toString() { return "DamageSource (" + type.msgId() + ")"; }
}
