// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air().noCollission()));
    public static final Block f_49991_ = register("lava", new Block(Properties.m_284310_().noCollission().liquid().m_60978_(100.0F).m_60953_(s -> 15)));
    public static final Block f_50083_ = register("fire", new FireBlock(Properties.m_284310_().noCollission().m_60978_(0.0F).m_60953_(s -> 15)));
    public static final Block f_50077_ = register("tnt", new Block(Properties.m_284310_().m_60978_(0.0F).ignitedByLava()));
    public static final Block f_50353_ = register("coal_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_().ignitedByLava()));
    /**
     * A plain Block, not a SaplingBlock as in Minecraft, so it carries no TreeGrower.
     */
    public static final Block f_50746_ = register("oak_sapling", new Block(Properties.m_284310_().noCollission().m_60977_().m_60978_(0.0F).ignitedByLava()));
    public static final Block f_50142_ = register("nether_portal", new NetherPortalBlock(Properties.m_284310_().noCollission().m_60977_().m_60978_(-1.0F).m_60953_(s -> 11)));
    /**
     * A plain Block rather than Minecraft's PoweredBlock, so it gives no redstone signal; false
     * has the same effect as Minecraft's never predicate.
     */
    public static final Block f_50330_ = register("redstone_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_().isRedstoneConductor(false)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60977_()));
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_().m_60978_(0.5F).m_60999_().m_60953_(s -> 3)));
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_220833_ = register("mangrove_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_().ignitedByLava()));
    public static final Block f_50087_ = register("chest", new Block(Properties.m_284310_().m_60978_(2.5F).ignitedByLava()));
    public static final Block f_50618_ = register("barrel", new Block(Properties.m_284310_().m_60978_(2.5F).ignitedByLava()));
    public static final Block f_50325_ = register("trapped_chest", new Block(Properties.m_284310_().m_60978_(2.5F).ignitedByLava()));
    public static final Block f_50265_ = register("ender_chest", new Block(Properties.m_284310_().m_60913_(22.5F, 600.0F).m_60999_()));
    public static final Block f_50075_ = register("iron_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_()));
    public static final Block f_49996_ = register("iron_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60999_()));
    public static final Block f_152468_ = register("deepslate_iron_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3.0F).m_60999_()));
    public static final Block f_152598_ = register("raw_iron_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_()));
    public static final Block f_152504_ = register("copper_block", new Block(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60999_()));
    public static final Block f_152505_ = register("copper_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60999_()));
    public static final Block f_152506_ = register("deepslate_copper_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3.0F).m_60999_()));
    public static final Block f_152599_ = register("raw_copper_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_()));
    public static final Block f_50074_ = register("gold_block", new Block(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60999_()));
    public static final Block f_49995_ = register("gold_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60999_()));
    public static final Block f_152467_ = register("deepslate_gold_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3.0F).m_60999_()));
    public static final Block f_152600_ = register("raw_gold_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_()));
    public static final Block f_50173_ = register("redstone_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60999_()));
    public static final Block f_152473_ = register("deepslate_redstone_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3.0F).m_60999_()));
    public static final Block f_50060_ = register("lapis_block", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60999_()));
    public static final Block f_50059_ = register("lapis_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60999_()));
    public static final Block f_152472_ = register("deepslate_lapis_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3.0F).m_60999_()));
    public static final Block f_50090_ = register("diamond_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_()));
    public static final Block f_50089_ = register("diamond_ore", new Block(Properties.m_284310_().m_60913_(3.0F, 3.0F).m_60999_()));
    public static final Block f_152474_ = register("deepslate_diamond_ore", new Block(Properties.m_284310_().m_60913_(4.5F, 3.0F).m_60999_()));
    public static final Block f_50722_ = register("ancient_debris", new Block(Properties.m_284310_().m_60913_(30.0F, 1200.0F).m_60999_()));
    public static final Block STONE = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60999_()));
    public static final Block WATER = register("water", new Block(Properties.m_284310_().noCollission().liquid().m_60978_(100.0F)));
    public static final Block SHULKER_BOX = register("shulker_box", new ShulkerBoxBlock(Properties.m_284310_().m_60978_(2.0F).m_60955_()));

    private static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, name, block); }
}
