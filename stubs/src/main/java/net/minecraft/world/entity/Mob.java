// Stand-in for Minecraft's Mob: a living entity with goals, targets, a move control and spawn hooks.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected int f_21364_;
    protected MoveControl f_21342_;
    protected LookControl lookControl;
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final Sensing sensing;
    @Nullable private LivingEntity target;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private BlockPos restrictCenter = BlockPos.ZERO;
    private float restrictRadius = -1.0F;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.lookControl = new LookControl(this);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    protected void m_8099_() {
    }

    @Nullable public LivingEntity m_5448_() { return target; }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    public MoveControl m_21566_() { return f_21342_; }

    public LookControl m_21563_() { return lookControl; }

    public Sensing m_21574_() { return sensing; }

    @Override
    public int m_213860_() { return f_21364_; }

    @Override
    public boolean m_7327_(Entity target) {
        float damage = getAttributes().hasAttribute(Attributes.f_22281_) ? (float) m_21133_(Attributes.f_22281_) : 0.0F;
        // This stub deals only the base attack damage attribute: unlike Minecraft, it adds no
        // enchantment bonus, knockback or fire, and it does not record the target as the last mob
        // hurt.
        boolean hurt = target.m_6469_(damageSources().mobAttack(this), damage);
        return hurt;
    }

    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }

    public float getEquipmentDropChance(EquipmentSlot slot) { return dropChances.getOrDefault(slot, 0.085F); }

    /**
     * An empty body in this stub, unlike Minecraft, which marks the mob so it is never despawned.
     */
    public void m_21530_() { }

    public boolean m_6785_(double distanceToPlayer) { return true; }

    protected boolean m_8028_() { return false; }

    public int m_5792_() { return 4; }

    @Nullable protected SoundEvent m_7515_() { return null; }

    public boolean m_6914_(LevelReader level) { return level.m_45784_(this); }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return spawnData;
    }

    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Any non-air block below is accepted here, while Minecraft asks the block below whether
        // this entity type may spawn on it.
        return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    public boolean hasRestriction() { return restrictRadius != -1.0F; }

    public BlockPos getRestrictCenter() { return restrictCenter; }

    public boolean isWithinRestriction() {
        return !hasRestriction() || restrictCenter.m_123331_(m_20183_()) < (double) (restrictRadius * restrictRadius);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && m_6084_()) customServerAiStep();
    }

    // The server AI step: target goals, then goals, then the move and look controls.
    protected void customServerAiStep() {
        sensing.tick();
        f_21346_.tick();
        f_21345_.tick();
        f_21342_.m_8126_();
        lookControl.tick();
    }
}
