// Stand-in for Minecraft's BlockTags: the vanilla block tags the mod checks, with a small fixed membership table.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockTags {
    public static final TagKey<Block> f_13076_ = create("fire");
    public static final TagKey<Block> f_13058_ = create("infiniburn_overworld");
    private static Map<TagKey<Block>, Set<Block>> members;

    private static TagKey<Block> create(String name) { return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("minecraft", name)); }

    /** Host-side: whether the block is in the tag (built lazily, as the blocks load after the tags). */
    public static boolean isIn(TagKey<Block> tag, Block block) {
        if (members == null) members = Map.of(f_13076_, Set.of(Blocks.f_50083_), f_13058_, Set.of(Blocks.f_50450_));
        return members.getOrDefault(tag, Set.of()).contains(block);
    }
}
