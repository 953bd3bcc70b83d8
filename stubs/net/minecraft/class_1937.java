// Stand-in for Minecraft's Level.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
    private final boolean clientSide;
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5455 registryAccess = new class_5455();
    public final Map<class_2338, class_6880<?>> biomes = new HashMap<>();

    public class_1937(boolean clientSide) { this.clientSide = clientSide; }
    public boolean method_8608() { return clientSide; }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && box.method_1008(e.method_73189()) && predicate.test(e)).toList();
    }

    public class_5455 method_30349() { return registryAccess; }
    /**
     * Unmapped positions give null here; Minecraft always resolves a biome.
     */
    public class_6880<?> method_23753(class_2338 pos) { return biomes.get(pos); }
}
