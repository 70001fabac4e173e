/*
 * Defines a wither-skeleton variant that, after the parent's spawn setup, overwrites two attribute
 * base values. It also equips four trimmed, enchanted armour pieces and an enchanted hoe, swaps
 * every melee goal for one with a longer reach, and for four spawn reasons puts the knight on a
 * newly spawned withered skeleton horse. Each update compares the riding state with the previous
 * one and adds or removes a fixed-id movement modifier only when that state changes. A successful
 * hit on a living target strips one effect from it and calls m_20254_ with 200.
 */
package com.leon.scorched_earth.entity;

import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.item.armortrim.TrimPattern;
import net.minecraft.world.item.armortrim.TrimPatterns;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class WitheredSkeletonKnightEntity extends WitherSkeleton {
    /**
     * Riding state seen on the previous update, so the modifier is touched only when the state
     * flips; it starts false, so a knight that never rides never receives the modifier.
     */
    private boolean wasRidingLastTick = false;
    private static final double RIDER_SPEED_BOOST = 0.15;
    /**
     * The fixed id lets the modifier be found and removed later; removing by this id before adding
     * keeps at most one copy on the attribute.
     */
    private static final UUID SPEED_BOOST_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-1234-567890abcdef");

    public WitheredSkeletonKnightEntity(EntityType<? extends WitherSkeleton> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the parent's attribute set and overrides two base values; the second is the
     * attribute the rider modifier adds 0.15 to, so after dismounting it reads 0.3 + 0.15 = 0.45.
     */
    public static AttributeSupplier.Builder m_32166_() {
        return WitherSkeleton.m_32166_()
                .m_22268_(Attributes.f_22276_, 90.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty,
                                 MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData,
                                 @Nullable CompoundTag pDataTag) {
        // The parent runs first, so the base values, equipment and drop chances set below
        // overwrite whatever it chose.
        SpawnGroupData data = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);

        m_21051_(Attributes.f_22281_).m_22100_(10.0D);
        m_21051_(Attributes.f_22277_).m_22100_(3000.0D);
        populateEquipment(pLevel.m_9598_());
        replaceMeleeAttackGoal();

        // Only these four reasons get a mount; any other reason leaves the knight on foot.
        if (pReason == MobSpawnType.NATURAL || pReason == MobSpawnType.SPAWNER ||
                pReason == MobSpawnType.MOB_SUMMONED || pReason == MobSpawnType.COMMAND) {
            spawnMount(pLevel);
        }

        return data;
    }

    private void populateEquipment(RegistryAccess registryAccess) {
        // Both holders come from the level's registries, and the single ArmorTrim built from them
        // is shared by all four armour pieces.
        Holder<TrimPattern> ribPattern = registryAccess.m_175515_(Registries.f_266063_)
                .m_246971_(TrimPatterns.f_266089_);
        Holder<TrimMaterial> redstoneMaterial = registryAccess.m_175515_(Registries.f_266076_)
                .m_246971_(TrimMaterials.f_265870_);
        ArmorTrim trim = new ArmorTrim(redstoneMaterial, ribPattern);

        // Each armour piece follows the same steps: three enchantments at level 5, the shared trim
        // written onto the stack, placement in its slot, then a drop chance of 0.3 for that slot.
        ItemStack helmet = new ItemStack(Items.f_42480_);
        helmet.m_41663_(Enchantments.f_44972_, 5);
        helmet.m_41663_(Enchantments.f_44986_, 5);
        helmet.m_41663_(Enchantments.f_44965_, 5);
        ArmorTrim.m_266570_(registryAccess, helmet, trim);
        m_8061_(EquipmentSlot.HEAD, helmet);
        m_21409_(EquipmentSlot.HEAD, 0.3F);

        ItemStack chestplate = new ItemStack(Items.f_42481_);
        chestplate.m_41663_(Enchantments.f_44972_, 5);
        chestplate.m_41663_(Enchantments.f_44986_, 5);
        chestplate.m_41663_(Enchantments.f_44965_, 5);
        ArmorTrim.m_266570_(registryAccess, chestplate, trim);
        m_8061_(EquipmentSlot.CHEST, chestplate);
        m_21409_(EquipmentSlot.CHEST, 0.3F);

        ItemStack leggings = new ItemStack(Items.f_42482_);
        leggings.m_41663_(Enchantments.f_44972_, 5);
        leggings.m_41663_(Enchantments.f_44986_, 5);
        leggings.m_41663_(Enchantments.f_44965_, 5);
        ArmorTrim.m_266570_(registryAccess, leggings, trim);
        m_8061_(EquipmentSlot.LEGS, leggings);
        m_21409_(EquipmentSlot.LEGS, 0.3F);

        ItemStack boots = new ItemStack(Items.f_42483_);
        boots.m_41663_(Enchantments.f_44972_, 5);
        boots.m_41663_(Enchantments.f_44986_, 5);
        boots.m_41663_(Enchantments.f_44965_, 5);
        ArmorTrim.m_266570_(registryAccess, boots, trim);
        m_8061_(EquipmentSlot.FEET, boots);
        m_21409_(EquipmentSlot.FEET, 0.3F);

        // The hoe gets two enchantments, one of them also on the armour, and no trim.
        ItemStack hoe = new ItemStack(Items.f_42397_);
        hoe.m_41663_(Enchantments.f_44977_, 5);
        hoe.m_41663_(Enchantments.f_44986_, 5);
        m_8061_(EquipmentSlot.MAINHAND, hoe);
        m_21409_(EquipmentSlot.MAINHAND, 0.3F);
    }

    /**
     * Filters the goal set by each wrapped goal's type, so any MeleeAttackGoal, including an
     * earlier CustomMeleeAttackGoal, is removed before a new one is added at priority 2; repeated
     * calls therefore never stack copies.
     */
    private void replaceMeleeAttackGoal() {
        // Remove all existing melee attack goals
        this.f_21345_.m_148105_().removeIf(goal ->
                goal.m_26015_() instanceof MeleeAttackGoal);

        // Add our custom melee attack goal
        this.f_21345_.m_25352_(2, new CustomMeleeAttackGoal(this, 1.0D, false, 3.5D));
    }

    /**
     * Melee goal whose reach is a fixed range plus half the target's m_20205_ value.
     */
    static class CustomMeleeAttackGoal extends MeleeAttackGoal {
        private final double attackRange;

        public CustomMeleeAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen, double attackRange) {
            super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
            this.attackRange = attackRange;
        }

        @Override
        protected double getAttackReachSqr(LivingEntity pAttackTarget) {
            // Example: a range of 3.5 and an m_20205_ value of 0.6 give 3.5 + 0.3 = 3.8.
            double range = this.attackRange + pAttackTarget.m_20205_() / 2.0;
            // Returned squared, 3.8 × 3.8 = 14.44, so the caller can compare it with a squared
            // distance.
            return range * range;
        }
    }

    /**
     * Tries seven heights, nearest first and alternating above and below, and spawns the horse at
     * the first height where m_45756_ accepts its box; if none does, the knight stays unmounted.
     * Levels that are not a ServerLevel are skipped.
     */
    private void spawnMount(ServerLevelAccessor pLevel) {
        if (pLevel instanceof ServerLevel serverLevel) {
            double x = m_20185_();
            double y = m_20186_();
            double z = m_20189_();
            double[] yOffsets = {0, 0.5, -0.5, 1.0, -1.0, 1.5, -1.5};

            for (double dy : yOffsets) {
                double tryY = y + dy;
                // A fresh horse is made for each attempt; one that fails the test is never added
                // to the level.
                WitheredSkeletonHorseEntity horse = ModEntities.WITHERED_SKELETON_HORSE.get().m_20615_(serverLevel);
                if (horse != null) {
                    horse.m_6034_(x, tryY, z);
                    if (serverLevel.m_45756_(horse, horse.m_20191_())) {
                        horse.m_146762_(0);
                        serverLevel.m_47205_(horse);
                        // Mounting happens after the horse is added to the level, and the break
                        // stops further attempts, so at most one horse spawns.
                        this.m_20329_(horse);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void m_8119_() {
        // The parent update runs first, so the riding check sees this update's state.
        super.m_8119_();
        boolean isRiding = this.m_20159_();

        // Only a change triggers work: mounting removes the modifier, dismounting adds it, and the
        // stored state is then updated.
        if (isRiding != wasRidingLastTick) {
            if (isRiding) {
                removeSpeedModifier();
            } else {
                addSpeedModifier();
            }
            wasRidingLastTick = isRiding;
        }
    }

    private void addSpeedModifier() {
        AttributeInstance attribute = this.m_21051_(Attributes.f_22279_);
        if (attribute != null) {
            attribute.m_22120_(SPEED_BOOST_UUID);
            // ADDITION adds 0.15 to the attribute's value, so a base of 0.3 becomes 0.45.
            attribute.m_22118_(new AttributeModifier(
                    SPEED_BOOST_UUID,
                    "Rider speed boost",
                    RIDER_SPEED_BOOST,
                    AttributeModifier.Operation.ADDITION
            ));
        }
    }

    private void removeSpeedModifier() {
        AttributeInstance attribute = this.m_21051_(Attributes.f_22279_);
        if (attribute != null) {
            attribute.m_22120_(SPEED_BOOST_UUID);
        }
    }

    /**
     * The parent puts its own melee goal back whenever it reassesses its weapon (a new main-hand
     * item), so the custom goal replaces it again each time.
     */
    @Override
    public void reassessWeaponGoal() {
        super.reassessWeaponGoal();
        replaceMeleeAttackGoal();
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // Effects are applied only when the parent reports a hit and the target is living; the
        // parent's result is returned unchanged.
        boolean hurt = super.m_7327_(pEntity);
        if (hurt && pEntity instanceof LivingEntity living) {
            living.m_21195_(MobEffects.f_19615_);
            living.m_20254_(200);
        }
        return hurt;
    }
}
