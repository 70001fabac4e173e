/*
 * Declares the mod's blocks through a deferred register, which register then attaches to an event
 * bus. Most entries go through registerBlocks, which queues both the block and a plain BlockItem
 * of the same name in ModItems.ITEMS. Eternal_fire and energy_amethyst_ore are queued on BLOCKS
 * alone, so this class gives them no item. Every supplier is lazy, so the blocks are built only
 * when the registry event runs them.
 */
package com.leon.scorched_earth.block;

import com.leon.scorched_earth.block.custom.CoalPortalBlock;
import com.leon.scorched_earth.block.custom.EnergyAmethystOre;
import com.leon.scorched_earth.block.custom.EternalFireBlock;
import com.leon.scorched_earth.block.custom.HighExplosive;
import com.leon.scorched_earth.block.custom.SplashWPHighExplosive;
import com.leon.scorched_earth.block.custom.WPHighExplosive;
import com.leon.scorched_earth.item.ModItems;
import com.leon.scorched_earth.worldgen.tree.CryingTreeGrower;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * The static field initialisers below queue the entries. They must run before register
     * attaches this register to the bus.
     */
    public static final DeferredRegister<Block> BLOCKS
            = DeferredRegister.create(ForgeRegistries.BLOCKS, "scorched_earth");

        /**
         * The item supplier calls block.get() only when it runs, and that works only after the
         * block registry has been filled.
         */
        private static <T extends Block> void registerBlockItems(String name, RegistryObject<T> block) {
            ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        }

        /**
         * Queues an item in ModItems.ITEMS as a side effect, so this class must be initialised
         * before that register's event fires. Only the block handle is returned, and the item
         * handle is dropped.
         */
        private static <T extends Block> RegistryObject<T> registerBlocks(String name, Supplier<T> blocks) {
            RegistryObject<T> block = BLOCKS.register(name, blocks);
            registerBlockItems(name, block);
            return block;
        }

        // Register
        public static final RegistryObject<Block> MERCURY_BLOCK = registerBlocks("mercury_block",
                () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.0f, 2.0f).m_60999_()));
        /**
         * The same property chain is used for the plain ore and mineral blocks: fixed strength
         * values of 1.0 and 2.0 plus the final flag call.
         */
        public static final RegistryObject<Block> SULFUR_BLOCK = registerBlocks("sulfur_block",
                () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.0f, 2.0f).m_60999_()));
        public static final RegistryObject<Block> MERCURY_ORE = registerBlocks("mercury_ore",
                () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.0f, 2.0f).m_60999_()));
        public static final RegistryObject<Block> SULFUR_ORE = registerBlocks("sulfur_ore",
                () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.0f, 2.0f).m_60999_()));
        public static final RegistryObject<Block> RED_PHOSPHORUS_ORE = registerBlocks("red_phosphorus_ore",
                () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.0f, 2.0f).m_60999_()));
        /**
         * Copies every property of one vanilla block and leaves the behaviour to the custom class.
         * The three explosive blocks share the same source block.
         */
        public static final RegistryObject<Block> HIGH_EXPLOSIVE_BLOCK = registerBlocks("high_explosive_block",
                () -> new HighExplosive(BlockBehaviour.Properties.m_308003_(Blocks.f_50077_)));
        public static final RegistryObject<Block> WP_HIGH_EXPLOSIVE_BLOCK = registerBlocks("wp_high_explosive_block",
                () -> new WPHighExplosive(BlockBehaviour.Properties.m_308003_(Blocks.f_50077_)));
        public static final RegistryObject<Block> SPLASH_WP_HIGH_EXPLOSIVE_BLOCK = registerBlocks("splash_wp_high_explosive_block",
                () -> new SplashWPHighExplosive(BlockBehaviour.Properties.m_308003_(Blocks.f_50077_)));
        /**
         * Registered straight on BLOCKS rather than through registerBlocks, so no BlockItem is
         * created for it here.
         */
        public static final RegistryObject<Block> ETERNAL_FIRE = ModBlocks.BLOCKS.register("eternal_fire",
                () -> new EternalFireBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50083_)));
        /**
         * The two calls after the copy replace the copied values with 1.0 and 2.0.
         */
        public static final RegistryObject<Block> CHARCOAL_BLOCK = registerBlocks("charcoal_block",
                () -> new Block(BlockBehaviour.Properties.m_308003_(Blocks.f_50353_).m_155954_(1.0F).m_155956_(2.0F)));
        /**
         * Growth into a tree is delegated to CryingTreeGrower.CRYING_TREE_GROWER, and the
         * remaining properties are copied from a vanilla block.
         */
        public static final RegistryObject<Block> CRYING_SAPLING = registerBlocks("crying_sapling",
                () -> new SaplingBlock(CryingTreeGrower.CRYING_TREE_GROWER,
                        BlockBehaviour.Properties.m_308003_(Blocks.f_50746_)));
        public static final RegistryObject<Block> COAL_PORTAL_BLOCK = registerBlocks("coal_portal_block",
                () -> new CoalPortalBlock(BlockBehaviour.Properties.m_308003_(Blocks.f_50142_)));
        public static final RegistryObject<Block> RED_PHOSPHORUS_BLOCK = registerBlocks("red_phosphorus_block",
                () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.0f, 2.0f).m_60999_()));
        /**
         * Like eternal_fire, this block gets no BlockItem from this class. Its properties set a
         * map colour, a strength of 1.5, a sound type, and a light function that returns 15 for
         * every state, followed by three flag calls.
         */
        public static final RegistryObject<Block> ENERGY_AMETHYST_ORE = ModBlocks.BLOCKS.register("energy_amethyst_ore",
                () -> new EnergyAmethystOre(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_)
                        .m_60978_(1.5f)
                        .m_60918_(SoundType.f_154655_)
                        .m_60953_(lightLevel -> 15)
                        .m_60955_().m_60977_().m_60999_()));

        /**
         * Touching BLOCKS forces this class's static initialisation, so every field above is
         * queued before the register is attached. Call it once, with the mod event bus, before the
         * registry event fires.
         */
        public static void register(IEventBus eventBus) {
            BLOCKS.register(eventBus);
        }
}
