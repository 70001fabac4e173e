// Stand-in for Minecraft's StatsCounter: the value of each statistic a player has been awarded.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
    private final Map<Stat<?>, Integer> values = new HashMap<>();

    public void increment(Stat<?> stat, int amount) { values.merge(stat, amount, Integer::sum); }

    public int getValue(Stat<?> stat) { return values.getOrDefault(stat, 0); }
}
