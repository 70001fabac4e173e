// Stand-in for Minecraft's SurfaceRules: rule sources and conditions as plain data records (not evaluated).
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public final class SurfaceRules {
    public static final ConditionSource f_189375_ = new StoneDepthCheck(0, false, false);
    public static final ConditionSource f_189377_ = new StoneDepthCheck(0, false, true);

    public interface RuleSource {
    }

    public interface ConditionSource {
    }

    /**
     * Holds a boolean ceiling where Minecraft's StoneDepthCheck holds an int secondary depth range
     * and a CaveSurface.
     */
    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, boolean ceiling) implements ConditionSource {
    }

    public record WaterConditionSource(int offset, int surfaceDepthMultiplier) implements ConditionSource {
    }

    public record YConditionSource(VerticalAnchor anchor, int surfaceDepthMultiplier) implements ConditionSource {
    }

    public record NoiseThresholdConditionSource(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold, double maxThreshold) implements ConditionSource {
    }

    public record BiomeConditionSource(List<ResourceKey<Biome>> biomes) implements ConditionSource {
    }

    public record NotConditionSource(ConditionSource target) implements ConditionSource {
    }

    public record BlockRuleSource(BlockState resultState) implements RuleSource {
    }

    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
    }

    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
    }

    public static ConditionSource m_189382_(int offset, int surfaceDepthMultiplier) {
        return new WaterConditionSource(offset, surfaceDepthMultiplier);
    }

    public static ConditionSource m_189400_(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier);
    }

    public static ConditionSource m_189412_(ResourceKey<NormalNoise.NoiseParameters> noise, double min, double max) {
        return new NoiseThresholdConditionSource(noise, min, max);
    }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        return new BiomeConditionSource(List.of(biomes));
    }

    public static ConditionSource m_189392_(ConditionSource target) {
        return new NotConditionSource(target);
    }

    public static RuleSource m_189390_(BlockState state) {
        return new BlockRuleSource(state);
    }

    public static RuleSource m_189394_(ConditionSource ifTrue, RuleSource thenRun) {
        return new TestRuleSource(ifTrue, thenRun);
    }

    /**
     * An empty argument list gives an empty sequence here, whereas Minecraft's sequence throws
     * IllegalArgumentException when given no rules.
     */
    public static RuleSource m_198272_(RuleSource... rules) {
        return new SequenceRuleSource(List.of(rules));
    }
}
