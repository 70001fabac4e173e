// Stand-in for Minecraft's SynchedEntityData: the entity's data slots, defined then read and written.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /**
     * Ids have no cap here, while Minecraft throws above 254.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (NEXT_ID) {
            int id = nextId(clazz);
            NEXT_ID.put(clazz, id + 1);
            return serializer.createAccessor(id);
        }
    }

    private static int nextId(Class<?> clazz) {
        Integer id = NEXT_ID.get(clazz);
        if (id != null) return id;
        Class<?> sup = clazz.getSuperclass();
        return sup == null || !Entity.class.isAssignableFrom(sup) ? 0 : nextId(sup);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id());
        values.put(key.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data id " + key.id() + " for " + entity);
        return (T) values.get(key.id());
    }

    /**
     * Only stores the value; Minecraft, when the value changes, marks it dirty and calls the
     * entity's onSyncedDataUpdated.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        values.put(key.id(), value);
    }
}
