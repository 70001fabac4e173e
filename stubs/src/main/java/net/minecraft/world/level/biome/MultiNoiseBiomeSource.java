// Stand-in for Minecraft's MultiNoiseBiomeSource: biomes chosen by climate parameters (the list is kept, nearest match on request).
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.core.Holder;

public class MultiNoiseBiomeSource extends BiomeSource {
    private final Climate.ParameterList<Holder<Biome>> parameters;

    private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
        this.parameters = parameters;
    }

    public static MultiNoiseBiomeSource m_274596_(Climate.ParameterList<Holder<Biome>> parameters) {
        return new MultiNoiseBiomeSource(parameters);
    }

    @Override
    public Set<Holder<Biome>> possibleBiomes() {
        // A new mutable set on each call; Minecraft memoizes one immutable set.
        Set<Holder<Biome>> set = new LinkedHashSet<>();
        for (Pair<Climate.ParameterPoint, Holder<Biome>> p : parameters.values()) set.add(p.getSecond());
        return set;
    }
}
