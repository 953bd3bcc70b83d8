// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;

import net.minecraft.resources.*;

public class Registry<T> {
    private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public static <T> T register(Registry<T> registry, Identifier id, T value) {
        // A repeated id overwrites here; Minecraft's registry throws instead.
        registry.entries.put(id, new Holder.Reference<>(new ResourceKey<>(id), value));
        return value;
    }

    public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(entries.get(id)); }
    public Stream<ResourceKey<T>> listElementIds() { return entries.values().stream().map(Holder.Reference::key); }
    public Identifier getKey(T value) { return entries.values().stream().filter(h -> h.value() == value).findFirst().map(h -> h.key().identifier()).orElse(null); }
}
