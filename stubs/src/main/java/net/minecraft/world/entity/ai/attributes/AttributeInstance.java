// Stand-in for Minecraft's AttributeInstance: one attribute's base value and modifiers, and the value worked out from them.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;
    private final Runnable onDirty;

    public AttributeInstance(Attribute attribute, double baseValue, Runnable onDirty) {
        this.attribute = attribute;
        this.baseValue = baseValue;
        this.onDirty = onDirty;
    }

    public void m_22100_(double value) {
        baseValue = value;
        onDirty.run();
    }

    public Set<AttributeModifier> getModifiers() { return Set.copyOf(modifiers.values()); }

    @Nullable public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) throw new IllegalArgumentException("A modifier with id " + modifier.getId() + " is already there");
        onDirty.run();
    }

    // The stand-in saves nothing, so a permanent modifier is kept like any other.
    public void addPermanentModifier(AttributeModifier modifier) { m_22118_(modifier); }

    public void m_22120_(UUID id) {
        if (modifiers.remove(id) != null) onDirty.run();
    }

    public void removeModifier(AttributeModifier modifier) { m_22120_(modifier.getId()); }

    /**
     * Unlike Minecraft, this stub neither caches the result nor clamps it to the attribute's
     * allowed range. For example, a base of 20 with an addition of 10 gives 30, which stays 30
     * even where Minecraft's range would cap it lower.
     */
    public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADDITION) base += m.getAmount();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.getAmount();
        return value;
    }
}
