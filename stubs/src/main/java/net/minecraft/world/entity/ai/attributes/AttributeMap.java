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
    public AttributeInstance m_22146_(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null && supplier.m_22258_(attribute)) {
            instance = new AttributeInstance(attribute, supplier.m_22245_(attribute), onDirty);
            instances.put(attribute, instance);
        }
        return instance;
    }

    public boolean m_22171_(Attribute attribute) { return m_22146_(attribute) != null; }

    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }

    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = m_22146_(attribute);
            if (instance != null) {
                instance.m_22120_(modifier.m_22209_());
                instance.m_22118_(modifier);
            }
        });
    }

    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = m_22146_(attribute);
            if (instance != null) instance.m_22130_(modifier);
        });
    }
}
