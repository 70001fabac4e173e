// Stand-in for Forge's ForgeConfigSpec: typed config values with defaults, loaded from (and written to) a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /** Reads the file; a missing or invalid value takes its default, and the file is (re)written when anything was missing or corrected. */
    public void load(Path file) {
        // Forge's ForgeConfigSpec has no load(Path); Forge itself reads, corrects and saves the
        // file of a registered mod config.
        CommentedConfig read = Files.exists(file) ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR) : null;
        boolean dirty = read == null;
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> v : values) {
            Object raw = read == null ? null : read.get(v.path);
            Object val = raw == null ? null : v.convert.apply(raw);
            if (val == null) {
                val = v.defaultSupplier.get();
                dirty = true;
            }
            v.loadedValue = val;
            out.set(v.path, val);
        }
        sectionComments.forEach(out::setComment);
        for (ConfigValue<?> v : values) if (v.comment != null) out.setComment(v.path, v.comment);
        loaded = true;
        if (!dirty) return;
        try {
            if (file.getParent() != null) Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        TomlFormat.instance().createWriter().write(out, file, WritingMode.REPLACE);
    }

    public static class Builder {
        /**
         * This stays empty because this Builder has no push or pop, so each value sits at the path
         * it was defined with and sectionComments is never filled; Forge's Builder nests values
         * under sections opened with push and closed with pop.
         */
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        private List<String> full(List<String> path) {
            List<String> p = new ArrayList<>(current);
            p.addAll(path);
            return p;
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return add(new ConfigValue<>(full(split(path)), comment, () -> defaultValue, raw -> type.isInstance(raw) ? (T) raw : null));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(full(split(path)), comment, () -> defaultValue, raw -> raw instanceof Boolean b ? b : null));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(full(split(path)), comment, () -> defaultValue, raw -> raw instanceof Number n && n.longValue() >= min
                    && n.longValue() <= max && n.doubleValue() == n.longValue() ? n.intValue() : null));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path, Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(full(path), comment, defaultSupplier, raw -> {
                if (!(raw instanceof List<?> list) || !list.stream().allMatch(elementValidator)) return null;
                @SuppressWarnings("unchecked") List<? extends T> copy = (List<? extends T>) List.copyOf(list);
                return copy;
            }));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values), sectionComments);
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final String comment;
        private final Supplier<T> defaultSupplier;
        private final Function<Object, T> convert;
        private ForgeConfigSpec spec;
        private Object loadedValue;

        ConfigValue(List<String> path, String comment, Supplier<T> defaultSupplier, Function<Object, T> convert) {
            this.path = List.copyOf(path);
            this.comment = comment;
            this.defaultSupplier = defaultSupplier;
            this.convert = convert;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return (T) loadedValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, String comment, Supplier<Boolean> def, Function<Object, Boolean> convert) {
            super(path, comment, def, convert);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment, Supplier<Integer> def, Function<Object, Integer> convert) {
            super(path, comment, def, convert);
        }
    }
}
