/*
 * Grants the mod's advancements in response to Forge game events. Each static handler narrows its
 * event (smelted item, finished item use, equipment change, login, respawn, dimension change) down
 * to a player and a matching item, then passes one of the namespaced ids to grantAdvancement. The
 * armor check runs from four different events, so a full set that is already being worn at login,
 * after respawn or after a dimension change still counts. Progress toward tasting every energy
 * amethyst food is kept as a string list in the player's persisted NBT. On each qualifying bite
 * that list is read into a set, extended and written back.
 */
package com.leon.scorched_earth.advancement;

import com.leon.scorched_earth.item.ModItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scorched_earth", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModAdvancements {
    /**
     * Each id names an advancement in the scorched_earth namespace. If no advancement with that id
     * was loaded, grantAdvancement does nothing.
     */
    public static final ResourceLocation ROOT = new ResourceLocation("scorched_earth", "root");
    public static final ResourceLocation OLD_STONE_AGE = new ResourceLocation("scorched_earth", "old_stone_age");
    public static final ResourceLocation BREAKING_BAD = new ResourceLocation("scorched_earth", "breaking_bad");
    public static final ResourceLocation WHITE_PHOSPHORUS_ANGER = new ResourceLocation("scorched_earth", "white_phosphorus_anger");
    public static final ResourceLocation RINGING_HEAD = new ResourceLocation("scorched_earth", "ringing_head");
    public static final ResourceLocation WARM_HEART = new ResourceLocation("scorched_earth", "warm_heart");
    public static final ResourceLocation SHARP_TONGUE_SOFT_HEART = new ResourceLocation("scorched_earth", "sharp_tongue_soft_heart");
    public static final ResourceLocation DEVELOPED_LACRIMAL_GLAND = new ResourceLocation("scorched_earth", "developed_lacrimal_gland");
    public static final ResourceLocation CORE_MELTDOWN = new ResourceLocation("scorched_earth", "core_meltdown");
    public static final ResourceLocation BIO_ENTHUSIAST = new ResourceLocation("scorched_earth", "bio_enthusiast");
    public static final ResourceLocation CALM_DOWN = new ResourceLocation("scorched_earth", "calm_down");
    public static final ResourceLocation SELF_PRESERVATION = new ResourceLocation("scorched_earth", "self_preservation");
    public static final ResourceLocation FULL_CUSTOM_ARMOR = new ResourceLocation("scorched_earth", "full_custom_armor");
    public static final ResourceLocation VETERAN_EATER = new ResourceLocation("scorched_earth", "veteran_eater");
    public static final ResourceLocation GROUND_FIREWORK = new ResourceLocation("scorched_earth", "ground_firework");
    public static final ResourceLocation PRIVATE_SAVINGS = new ResourceLocation("scorched_earth", "private_savings");
    public static final ResourceLocation PROMETHEUS = new ResourceLocation("scorched_earth", "prometheus");
    public static final ResourceLocation FIGHT_FIRE_WITH_FIRE = new ResourceLocation("scorched_earth", "fight_fire_with_fire");

    /**
     * Key of the string list, inside the player's persisted compound, that records which energy
     * amethyst foods have already been eaten.
     */
    private static final String EATEN_TAG = "scorched_earth_eaten_foods";

    /**
     * Acts only on a ServerPlayer, so calls made with a client-side player are ignored. It looks
     * the id up in the server's loaded advancements and awards the criterion named manual. A null
     * lookup, meaning an unknown id, is skipped without error.
     */
    public static void grantAdvancement(Player player, ResourceLocation id) {
        if (player instanceof ServerPlayer serverPlayer) {
            AdvancementHolder advancement = serverPlayer.f_8924_.m_129889_().m_294099_(id);
            if (advancement != null) {
                serverPlayer.m_8960_().m_135988_(advancement, "manual");
            }
        }
    }

    @SubscribeEvent
    public static void onSmelt(PlayerEvent.ItemSmeltedEvent event) {
        // Matches on the item of the result stack, so any smelting recipe that produces white
        // phosphorus grants the advancement.
        if (event.getSmelting().m_41720_() == ModItems.WHITE_PHOSPHORUS.get()) {
            grantAdvancement(event.getEntity(), WHITE_PHOSPHORUS_ANGER);
        }
    }

    /**
     * This handler, onEatMercury and onEatFood all listen for the same finished-use event, and
     * each one runs independently on every completed use.
     */
    @SubscribeEvent
    public static void onEatEnergyAmethyst(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            if (event.getItem().m_41720_() == ModItems.ENERGY_AMETHYST.get()) {
                grantAdvancement(player, SHARP_TONGUE_SOFT_HEART);
            }
        }
    }

    @SubscribeEvent
    public static void onEatMercury(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            if (event.getItem().m_41720_() == ModItems.MERCURY.get()) {
                grantAdvancement(player, SELF_PRESERVATION);
            }
        }
    }

    @SubscribeEvent
    public static void onEquip(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof Player player) {
            // The equipment event fires for a change in any slot, hands included, so the armor is
            // rechecked even when no armor piece moved.
            checkFullArmor(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // This handler and the next two repeat the armor check at these points, so a set that is
        // already worn gets recognised without any equipment change.
        if (event.getEntity() instanceof Player) {
            checkFullArmor(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof Player) {
            checkFullArmor(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof Player) {
            checkFullArmor(event.getEntity());
        }
    }

    private static void checkFullArmor(Player player) {
        // Indexes 3 down to 0 of the armor list are read as head down to feet. An empty slot gives
        // a stack whose item matches none of the custom pieces, so the comparisons below simply
        // fail.
        ItemStack head = player.m_150109_().f_35975_.get(3);
        ItemStack chest = player.m_150109_().f_35975_.get(2);
        ItemStack legs = player.m_150109_().f_35975_.get(1);
        ItemStack feet = player.m_150109_().f_35975_.get(0);

        // All four pieces must match. Wearing three custom pieces and one other item grants
        // nothing.
        if (head.m_41720_() == ModItems.CUSTOM_HELMET.get() &&
                chest.m_41720_() == ModItems.CUSTOM_CHESTPLATE.get() &&
                legs.m_41720_() == ModItems.CUSTOM_LEGGINGS.get() &&
                feet.m_41720_() == ModItems.CUSTOM_BOOTS.get()) {
            grantAdvancement(player, FULL_CUSTOM_ARMOR);
        }
    }

    @SubscribeEvent
    public static void onEatFood(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            Item food = event.getItem().m_41720_();
            if (isEnergyAmethystFood(food)) {
                Set<String> eaten = getEatenSet(player);
                // Progress is keyed by the registry id string rather than the Item object, because
                // only strings are stored in the NBT list.
                String key = BuiltInRegistries.f_257033_.m_7981_(food).toString();
                if (!eaten.contains(key)) {
                    eaten.add(key);
                    saveEatenSet(player, eaten);
                    // The advancement is granted on the step to seven distinct foods, which is
                    // every entry in isEnergyAmethystFood. For example, after apple, carrots,
                    // melon slice, berries, beetroot and milk the size is 6, and the chorus fruit
                    // makes it 7 and grants it. Eating any food a second time fails the contains
                    // check and never reaches this line.
                    if (eaten.size() == 7) {
                        grantAdvancement(player, VETERAN_EATER);
                    }
                }
            }
        }
    }

    /**
     * Always returns a new set. When the persisted compound or the list is absent, getCompound
     * yields an empty compound and the set comes back empty.
     */
    private static Set<String> getEatenSet(Player player) {
        Set<String> set = new HashSet<>();
        CompoundTag persistentData = player.getPersistentData().getCompound(Player.PERSISTED_NBT_TAG);
        if (persistentData.m_128441_(EATEN_TAG)) {
            // 8 is the NBT type id of string tags
            ListTag list = persistentData.m_128437_(EATEN_TAG, 8);
            for (int i = 0; i < list.size(); i++) {
                set.add(list.m_128778_(i));
            }
        }
        return set;
    }

    /**
     * Rebuilds the whole list from the set on every save. List order therefore follows the
     * unordered HashSet, and nothing here depends on that order.
     */
    private static void saveEatenSet(Player player, Set<String> set) {
        ListTag list = new ListTag();
        for (String s : set) {
            list.add(StringTag.m_129297_(s));
        }
        CompoundTag persisted = player.getPersistentData().getCompound(Player.PERSISTED_NBT_TAG);
        persisted.m_128365_(EATEN_TAG, list);
        // Putting the compound back is what stores the list when getCompound returned a new empty
        // compound because no persisted tag existed yet.
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
    }

    /**
     * Lists exactly seven items. That count must stay in step with the size check in onEatFood.
     */
    private static boolean isEnergyAmethystFood(Item item) {
        return item == ModItems.ENERGY_AMETHYST_APPLE.get() ||
                item == ModItems.ENERGY_AMETHYST_CARROTS.get() ||
                item == ModItems.ENERGY_AMETHYST_MELON_SLICE.get() ||
                item == ModItems.ENERGY_AMETHYST_SWEET_BERRIES.get() ||
                item == ModItems.ENERGY_AMETHYST_BEETROOT.get() ||
                item == ModItems.ENERGY_AMETHYST_MILK_BUCKET.get() ||
                item == ModItems.ENERGY_AMETHYST_CHORUS_FRUIT.get();
    }

    /**
     * These ids follow the same namespace and lookup rule as the ids at the top of the class.
     */
    public static final ResourceLocation RUN_FAST_RUN_FASTER = new ResourceLocation("scorched_earth", "run_fast_run_faster");
    public static final ResourceLocation DESOLATE_LAND = new ResourceLocation("scorched_earth", "desolate_land");
}
