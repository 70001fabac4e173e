// Stand-in for Minecraft's AdvancementProgress: which criteria of an advancement a player has completed.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> completed = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    public boolean grantProgress(String criterion) {
        return advancement.criteria().containsKey(criterion) && completed.add(criterion);
    }

    public boolean isDone() {
        // Needs all criteria; Minecraft's requirement groups each need just one criterion.
        return !advancement.criteria().isEmpty() && completed.containsAll(advancement.criteria().keySet());
    }
}
