// Stand-in for Minecraft's EnumProperty: a block-state property over the constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, List<T> values) { super(name); this.values = values; }

    @SafeVarargs
    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> clazz, T... values) {
        return new EnumProperty<>(name, List.of(values.length == 0 ? clazz.getEnumConstants() : values));
    }

    @Override public Collection<T> getPossibleValues() { return values; }
}
