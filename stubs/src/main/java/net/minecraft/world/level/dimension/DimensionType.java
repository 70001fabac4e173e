// Stand-in for Minecraft's DimensionType: the plain settings of a dimension (time, light, build bounds, monsters).
package net.minecraft.world.level.dimension;

import java.util.OptionalLong;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;

public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean natural,
                            double coordinateScale, boolean bedWorks, boolean respawnAnchorWorks, int minY, int height, int logicalHeight,
                            TagKey<Block> infiniburn, ResourceLocation effectsLocation, float ambientLight, MonsterSettings monsterSettings) {
    /**
     * The light test is a constant 7; Minecraft's overworld draws it uniformly from 0 to 7.
     */
    public static final DimensionType OVERWORLD_STANDIN = new DimensionType(OptionalLong.empty(), true, false, false, true, 1.0, true, false,
            -64, 384, 384, BlockTags.f_13058_, BuiltinDimensionTypes.OVERWORLD_EFFECTS, 0.0F,
            new MonsterSettings(false, true, ConstantInt.m_146483_(7), 0));

    public record MonsterSettings(boolean piglinSafe, boolean hasRaids, IntProvider monsterSpawnLightTest, int monsterSpawnBlockLightLimit) {
    }
}
