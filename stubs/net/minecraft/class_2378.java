// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.*;
import java.util.stream.Stream;

public class class_2378<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    public static <T> T method_10230(class_2378<T> registry, class_2960 id, T value) {
        // A repeated id overwrites here; Minecraft's registry throws instead.
        registry.entries.put(id, new class_6880.class_6883<>(new class_5321<>(id), value));
        return value;
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) { return Optional.ofNullable(entries.get(id)); }
    public Stream<class_5321<T>> method_46754() { return entries.values().stream().map(class_6880.class_6883::key); }
    public class_2960 method_10221(T value) { return entries.values().stream().filter(h -> h.comp_349() == value).findFirst().map(h -> h.key().method_29177()).orElse(null); }
}
