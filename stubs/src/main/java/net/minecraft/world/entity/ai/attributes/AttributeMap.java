// Stand-in for Minecraft's AttributeMap: a living entity's attribute instances made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();
    private final Runnable onDirty;

    public AttributeMap(AttributeSupplier supplier, Runnable onDirty) {
        this.supplier = supplier;
        this.onDirty = onDirty;
    }

    @Nullable
    public AttributeInstance getInstance(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null && supplier.hasAttribute(attribute)) {
            instance = new AttributeInstance(attribute, supplier.getBaseValue(attribute), onDirty);
            instances.put(attribute, instance);
        }
        return instance;
    }

    public boolean hasAttribute(Attribute attribute) { return getInstance(attribute) != null; }

    public double getValue(Attribute attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }

    public void addTransientAttributeModifiers(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = getInstance(attribute);
            if (instance != null) {
                instance.m_22120_(modifier.getId());
                instance.m_22118_(modifier);
            }
        });
    }

    public void removeAttributeModifiers(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = getInstance(attribute);
            if (instance != null) instance.removeModifier(modifier);
        });
    }
}
