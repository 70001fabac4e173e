/*
 * Declares the mod's entity types in one deferred register under "scorched_earth", pairing each
 * registry name with a class constructor, a MobCategory and builder settings. Some fields go
 * through registerEntity, others call ENTITY_TYPES.register directly with a lambda that builds the
 * whole chain and repeats the name in m_20712_. The types exist only after register hands the
 * register to an event bus and registration fires.
 */
package com.leon.scorched_earth.entity;

import com.leon.scorched_earth.entity.custom.FlashbangEntity;
import com.leon.scorched_earth.entity.custom.HighExplosiveEntity;
import com.leon.scorched_earth.entity.custom.LavaFireball;
import com.leon.scorched_earth.entity.custom.ScorchedBlazeEntity;
import com.leon.scorched_earth.entity.custom.ScorchedGhast;
import com.leon.scorched_earth.entity.custom.ScorchedMagmaCube;
import com.leon.scorched_earth.entity.custom.SplashWPHighExplosiveEntity;
import com.leon.scorched_earth.entity.custom.WPFlashbangEntity;
import com.leon.scorched_earth.entity.custom.WPHighExplosiveEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Must stay above every field that uses it, since static initializers run in textual order and
     * an earlier field would see null here.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "scorched_earth");

    private static <T extends Entity> RegistryObject<EntityType<T>> registerEntity(
            String name,
            EntityType.Builder<T> builder) {
        // The builder passed in is created at class initialization; only the m_20712_ call is
        // deferred, and it reuses the registry name so the two cannot drift apart.
        return ENTITY_TYPES.register(name, () -> builder.m_20712_(name));
    }

    /**
     * The three explosive types share the same settings: MISC category, 0.49 by 0.49 size, and 10
     * for both m_20702_ and m_20717_.
     */
    public static final RegistryObject<EntityType<HighExplosiveEntity>> HIGH_EXPLOSIVE_ENTITY =
            registerEntity("high_explosive_entity",
                    EntityType.Builder.<HighExplosiveEntity>m_20704_(HighExplosiveEntity::new, MobCategory.MISC)
                            .m_20699_(0.49F, 0.49F)
                            .m_20702_(10) // tracking range
                            .m_20717_(10)); // ticks between syncs

    public static final RegistryObject<EntityType<WPHighExplosiveEntity>> WP_HIGH_EXPLOSIVE_ENTITY =
            registerEntity("wp_high_explosive_entity",
                    EntityType.Builder.<WPHighExplosiveEntity>m_20704_(WPHighExplosiveEntity::new, MobCategory.MISC)
                            .m_20699_(0.49F, 0.49F)
                            .m_20702_(10) // tracking range
                            .m_20717_(10)); // ticks between syncs

    public static final RegistryObject<EntityType<SplashWPHighExplosiveEntity>> SPLASH_WP_HIGH_EXPLOSIVE_ENTITY =
            registerEntity("splash_wp_high_explosive_entity",
                    EntityType.Builder.<SplashWPHighExplosiveEntity>m_20704_(SplashWPHighExplosiveEntity::new, MobCategory.MISC)
                            .m_20699_(0.49F, 0.49F)
                            .m_20702_(10) // tracking range
                            .m_20717_(10)); // ticks between syncs

    /**
     * Here the whole chain runs inside the lambda, so the builder is created only at registration,
     * and the string passed to m_20712_ has to match the registry name by hand.
     */
    public static final RegistryObject<EntityType<FlashbangEntity>> FLASHBANG = ModEntities.ENTITY_TYPES.register(
            "flashbang",
            () -> EntityType.Builder.<FlashbangEntity>m_20704_(FlashbangEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F) //Hitbox
                    .m_20702_(4) //setTrackingRange
                    .m_20717_(10) //setUpdateInterval
                    .m_20712_("flashbang")
    );

    /**
     * The id "wpflashbang" has no underscore, unlike the field name and the other wp_ entries;
     * anything looked up by this id must use that spelling.
     */
    public static final RegistryObject<EntityType<WPFlashbangEntity>> WPFLASHBANG = ModEntities.ENTITY_TYPES.register(
            "wpflashbang",
            () -> EntityType.Builder.<WPFlashbangEntity>m_20704_(WPFlashbangEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("wpflashbang")
    );

    /**
     * The only type here that calls setShouldReceiveVelocityUpdates(true); it skips m_20717_,
     * leaving the builder default.
     */
    public static final RegistryObject<EntityType<ScorchedBlazeEntity>> SCORCHED_BLAZE =
            ModEntities.ENTITY_TYPES.register(
                    "scorched_blaze",
                    () -> EntityType.Builder.<ScorchedBlazeEntity>m_20704_(ScorchedBlazeEntity::new, MobCategory.MONSTER)
                            .m_20699_(1.0F, 4.0F)
                            .m_20702_(8)
                            .setShouldReceiveVelocityUpdates(true)
                            .m_20712_("scorched_blaze")
            );

    /**
     * Knight and horse set only size and name, leaving all other builder values at their defaults;
     * both classes sit in this package, so no import is needed.
     */
    public static final RegistryObject<EntityType<WitheredSkeletonKnightEntity>> WITHERED_SKELETON_KNIGHT =
            ModEntities.ENTITY_TYPES.register(
                    "withered_skeleton_knight",
                    () -> EntityType.Builder.<WitheredSkeletonKnightEntity>m_20704_(WitheredSkeletonKnightEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.7F, 2.4F)  // Taller and wider than normal skeleton
                            .m_20712_("withered_skeleton_knight")
            );

    /**
     * Uses MobCategory.CREATURE, the only entry outside MISC and MONSTER.
     */
    public static final RegistryObject<EntityType<WitheredSkeletonHorseEntity>> WITHERED_SKELETON_HORSE =
            ModEntities.ENTITY_TYPES.register(
                    "withered_skeleton_horse",
                    () -> EntityType.Builder.<WitheredSkeletonHorseEntity>m_20704_(WitheredSkeletonHorseEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.3965F, 1.6F)
                            .m_20712_("withered_skeleton_horse")
            );

    public static final RegistryObject<EntityType<ScorchedMagmaCube>> SCORCHED_MAGMA_CUBE =
            ModEntities.ENTITY_TYPES.register(
                    "scorched_magma_cube",
                    () -> EntityType.Builder.<ScorchedMagmaCube>m_20704_(ScorchedMagmaCube::new, MobCategory.MONSTER)
                            .m_20699_(0.52F, 0.52F)
                            .m_20702_(10)
                            .m_20712_("scorched_magma_cube")
            );

    /**
     * Goes through the helper with the same tracking and update values as the explosives but a 0.5
     * size.
     */
    public static final RegistryObject<EntityType<LavaFireball>> LAVA_FIREBALL =
            registerEntity("lava_fireball",
                    EntityType.Builder.<LavaFireball>m_20704_(LavaFireball::new, MobCategory.MISC)
                            .m_20699_(0.5F, 0.5F)
                            .m_20702_(10)
                            .m_20717_(10));

    /**
     * Largest size here at 8 by 8, and the only entry that calls m_20719_.
     */
    public static final RegistryObject<EntityType<ScorchedGhast>> SCORCHED_GHAST =
            ModEntities.ENTITY_TYPES.register(
                    "scorched_ghast",
                    () -> EntityType.Builder.<ScorchedGhast>m_20704_(ScorchedGhast::new, MobCategory.MONSTER)
                            .m_20699_(8.0F, 8.0F)
                            .m_20719_()  // fireImmune
                            .m_20702_(12)
                            .m_20712_("scorched_ghast")
            );

    /**
     * Must run once with the bus before any RegistryObject here is read, since reading one before
     * registration fires throws.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
