/*
 * Serves as the mod's entry point: Forge builds one instance, whose constructor hooks the item,
 * tab, block, entity, enchantment and sound registers to the mod event bus, puts this instance and
 * ModAdvancements on the game bus, and registers the common config. Instance methods then react to
 * setup, creative tab, fuel and server-start events. Three nested static classes are found through
 * their annotations rather than the constructor: one loads only on the client to attach renderers
 * and model layers, one supplies mob attributes and spawn rules on the mod bus, and one unlocks
 * this mod's recipes when a player logs in.
 */
package com.leon.scorched_earth;

import com.leon.scorched_earth.advancement.ModAdvancements;
import com.leon.scorched_earth.block.ModBlocks;
import com.leon.scorched_earth.client.ScorchedBlazeModel;
import com.leon.scorched_earth.client.renderer.HighExplosiveEntityRenderer;
import com.leon.scorched_earth.client.renderer.ScorchedBlazeRenderer;
import com.leon.scorched_earth.client.renderer.ScorchedGhastRenderer;
import com.leon.scorched_earth.client.renderer.ScorchedMagmaCubeRenderer;
import com.leon.scorched_earth.client.renderer.SplashWPHighExplosiveEntityRenderer;
import com.leon.scorched_earth.client.renderer.WPHighExplosiveEntityRenderer;
import com.leon.scorched_earth.client.renderer.WitheredSkeletonHorseRenderer;
import com.leon.scorched_earth.enchantment.ModEnchantments;
import com.leon.scorched_earth.entity.ModEntities;
import com.leon.scorched_earth.entity.WitheredSkeletonHorseEntity;
import com.leon.scorched_earth.entity.WitheredSkeletonKnightEntity;
import com.leon.scorched_earth.entity.custom.ScorchedBlazeEntity;
import com.leon.scorched_earth.entity.custom.ScorchedGhast;
import com.leon.scorched_earth.entity.custom.ScorchedMagmaCube;
import com.leon.scorched_earth.item.ModCreativeModeTabs;
import com.leon.scorched_earth.item.ModItems;
import com.leon.scorched_earth.sound.ModSounds;
import com.mojang.logging.LogUtils;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.WitherSkeletonRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod(ScorchedEarth.MOD_ID)
public class ScorchedEarth
{
    /**
     * Must stay a compile-time constant because annotations in this file read it; it is also the
     * namespace the login handler matches, where the same string is written out in full.
     */
    public static final String MOD_ID = "scorched_earth";
    private static final Logger LOGGER = LogUtils.getLogger();

    public ScorchedEarth()
    {
        // Lifecycle and registry events go to this mod bus, while game events such as fuel burn
        // time go to MinecraftForge.EVENT_BUS; a listener placed on the wrong bus is never called.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so items get registered
        ModItems.register(modEventBus);
        // Register the creative mode tabs
        ModCreativeModeTabs.register(modEventBus);
        // Register all blocks to the mod
        ModBlocks.register(modEventBus);
        // Registers all entities to the mod
        ModEntities.register(modEventBus);
        // Registers all enchantments to the mod
        ModEnchantments.register(modEventBus);
        // Registers all sounds to the mod
        ModSounds.register(modEventBus);
        // Registers the advancement handlers on the game event bus
        MinecraftForge.EVENT_BUS.register(ModAdvancements.class);

        // Register ourselves for server and other game events we are interested in.
        MinecraftForge.EVENT_BUS.register(this);

        // Register the items to a creative tab
        modEventBus.addListener(this::addCreative);

        // Register our mod's ForgeConfigSpec, so that Forge can create and load the config file for us
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Called through the register(this) call on the game bus; any item other than the one matched
     * keeps its default burn time because the event is left untouched.
     */
    @SubscribeEvent
    public void onFurnaceFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        if (event.getItemStack().m_41720_() == ModBlocks.CHARCOAL_BLOCK.get().m_5456_()) {
            // Burn time is counted in ticks; at the vanilla 200 ticks per smelted item, 26000
            // covers 130 items.
            event.setBurnTime(26000);
        }
    }

    /**
     * Added with addListener in the constructor, so it runs during common setup; it only writes
     * log lines.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");

        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        // The introduction string and the number are joined by plain concatenation rather than a
        // placeholder.
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        // Logs one line per entry; an empty items collection logs nothing.
        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    // Add the mod's items to the creative tab
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // Tab keys are compared by reference against the constant, and the items appear in the
        // order they are accepted here; other tabs receive nothing from this method.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.accept(ModItems.ENERGY_AMETHYST);
            event.accept(ModItems.MERCURY);
            event.accept(ModItems.RAW_MERCURY);
            event.accept(ModItems.RED_PHOSPHORUS);
            event.accept(ModItems.WHITE_PHOSPHORUS);
            event.accept(ModItems.DETONATOR);
            event.accept(ModItems.NITER);
        }
    }

    /**
     * Like the fuel handler, reached through the game-bus registration of this instance.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("HELLO from server starting");
    }

    /**
     * Limited to Dist.CLIENT, so this class and the client-only renderer and Minecraft classes it
     * touches are not loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            // Some client setup code
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // ThrownItemRenderer draws these entities as a flat item sprite, so the two flashbangs
            // and the lava fireball need no model of their own.
            event.registerEntityRenderer(ModEntities.FLASHBANG.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.WPFLASHBANG.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.SCORCHED_BLAZE.get(), ScorchedBlazeRenderer::new);
            // The knight reuses the vanilla wither skeleton renderer rather than a mod renderer
            // class.
            event.registerEntityRenderer(ModEntities.WITHERED_SKELETON_KNIGHT.get(), WitherSkeletonRenderer::new);
            event.registerEntityRenderer(ModEntities.SCORCHED_MAGMA_CUBE.get(), ScorchedMagmaCubeRenderer::new);
            event.registerEntityRenderer(ModEntities.LAVA_FIREBALL.get(), ThrownItemRenderer::new);
            event.registerEntityRenderer(ModEntities.SCORCHED_GHAST.get(), ScorchedGhastRenderer::new);
            event.registerEntityRenderer(ModEntities.WITHERED_SKELETON_HORSE.get(), WitheredSkeletonHorseRenderer::new);
            event.registerEntityRenderer(ModEntities.HIGH_EXPLOSIVE_ENTITY.get(), HighExplosiveEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.WP_HIGH_EXPLOSIVE_ENTITY.get(), WPHighExplosiveEntityRenderer::new);
            event.registerEntityRenderer(ModEntities.SPLASH_WP_HIGH_EXPLOSIVE_ENTITY.get(), SplashWPHighExplosiveEntityRenderer::new);
        }

        @SubscribeEvent
        public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Binds the layer location to the mesh built by createBodyLayer, so a model that asks
            // for that location can find the layer once this registration has run.
            event.registerLayerDefinition(ScorchedBlazeModel.LAYER_LOCATION, ScorchedBlazeModel::createBodyLayer);
        }
    }

    @Mod.EventBusSubscriber(modid = ScorchedEarth.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventSubscriber {
        /**
         * Each mob type is paired with the value produced from its entity class's static attribute
         * factory, finished by m_22265_; a living entity type spawned without an entry here has no
         * attributes registered for it.
         */
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            event.put(ModEntities.SCORCHED_BLAZE.get(), ScorchedBlazeEntity.m_32238_().m_22265_());
            event.put(ModEntities.WITHERED_SKELETON_KNIGHT.get(), WitheredSkeletonKnightEntity.m_32166_().m_22265_());
            event.put(ModEntities.WITHERED_SKELETON_HORSE.get(), WitheredSkeletonHorseEntity.m_30918_().m_22265_());
            event.put(ModEntities.SCORCHED_MAGMA_CUBE.get(), ScorchedMagmaCube.m_33000_().m_22265_());
            event.put(ModEntities.SCORCHED_GHAST.get(), ScorchedGhast.createAttributes().m_22265_());
        }

        @SubscribeEvent
        public static void onSpawnPlacementRegister(SpawnPlacementRegisterEvent event) {
            // REPLACE discards any spawn predicate already set for the type instead of combining
            // with it, so only the mod's checkSpawnRules decides; both types are placed on the
            // ground using the heightmap that ignores leaves.
            event.register(ModEntities.SCORCHED_MAGMA_CUBE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    ScorchedMagmaCube::checkSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
            // The ghast also uses ON_GROUND placement, with its own checkScorchedGhastSpawnRules
            // predicate.
            event.register(ModEntities.SCORCHED_GHAST.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    ScorchedGhast::checkScorchedGhastSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }

    /**
     * Listens on the game bus; the modid here is the literal text of MOD_ID.
     */
    @Mod.EventBusSubscriber(modid = "scorched_earth", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEventHandlers {

        @SubscribeEvent
        public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
            // Only the server-side player has a server and recipe book to update, so any other
            // player entity is skipped.
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                // Obtain the recipe manager from the server
                RecipeManager recipeManager = serverPlayer.m_20194_().m_129894_();

                // Get all recipes using the recipe manager
                Collection<RecipeHolder<?>> allRecipes = recipeManager.m_44051_();

                // Filter recipes by this mod's ID
                List<RecipeHolder<?>> modRecipes = allRecipes.stream()
                        .filter(holder -> holder.f_291676_().m_135827_().equals("scorched_earth"))
                        .collect(Collectors.toList());

                // Unlock the filtered recipes for the player
                serverPlayer.m_8952_().m_12791_(modRecipes, serverPlayer);
            }
        }
    }


}
