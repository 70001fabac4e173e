// Stand-in for Minecraft's Slime: a mob whose size, kept as set, scales its box; it follows its target and hits it on touch.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Slime extends Mob implements Enemy {
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(Slime.class, EntityDataSerializers.INT);

    public float f_33584_;
    public float f_33585_;

    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(ID_SIZE, 1);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(2, new SlimeAttackGoal(this));
    }

    /**
     * Minecraft's slime clamps the size to 1..127 and derives max health, speed, attack damage and
     * experience from it before any health reset; here none of that happens, so health resets to
     * an unchanged maximum.
     */
    public void m_7839_(int size, boolean resetHealth) {
        f_19804_.m_135381_(ID_SIZE, size);
        if (resetHealth) m_21153_(m_21233_());
    }

    public int m_33632_() { return f_19804_.m_135370_(ID_SIZE); }

    public boolean m_33633_() { return m_33632_() <= 1; }

    @Override
    public EntityDimensions m_6972_(Pose pose) { return super.m_6972_(pose).scale(m_33632_()); }

    /**
     * Spawn setup goes straight to super, so the size stays 1; Minecraft's slime picks a random
     * size of 1, 2 or 4 here.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    protected int m_7549_() { return m_217043_().m_188503_(20) + 10; }

    @Nullable protected ParticleOptions m_6300_() { return null; }

    protected float m_7566_() { return 1.0F; }

    @Nullable protected SoundEvent m_7905_() { return null; }

    @Nullable protected SoundEvent m_7903_() { return null; }

    // Follows the target and hits it on touch, as slimes do.
    static class SlimeAttackGoal extends Goal {
        private final Slime slime;
        private int cooldown;

        SlimeAttackGoal(Slime slime) {
            this.slime = slime;
            m_7021_(EnumSet.of(Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = slime.m_5448_();
            return target != null && target.m_6084_() && slime.m_6779_(target);
        }

        @Override
        public boolean m_183429_() { return true; }

        @Override
        public void m_8037_() {
            LivingEntity target = slime.m_5448_();
            if (target == null) return;
            slime.m_21563_().m_24960_(target, 10.0F, 10.0F);
            slime.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0);
            if (cooldown > 0) cooldown--;
            double reach = 0.6 * slime.m_33632_();
            if (cooldown <= 0 && slime.m_20280_(target) < reach * reach + target.m_20205_() && slime.hasLineOfSight(target)) {
                cooldown = slime.m_7549_();
                slime.m_7327_(target);
            }
        }
    }
}
