// Stand-in for Minecraft's KeyMapping.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final Map<class_3675.class_306, class_304> REGISTERED = new HashMap<>();
    private final class_3675.class_306 key;
    private int clicks;

    /**
     * Unlike Minecraft, the constructor keeps no name or category and leaves the mapping
     * unclickable until register.
     */
    public class_304(String name, class_3675.class_307 type, int keyCode, class_11900 category) { this.key = new class_3675.class_306(type, keyCode); }
    public static void register(class_304 mapping) { REGISTERED.put(mapping.key, mapping); }

    public static void method_1420(class_3675.class_306 key) {
        class_304 mapping = REGISTERED.get(key);
        if (mapping != null) mapping.clicks++;
    }

    public boolean method_1436() { return clicks > 0 && clicks-- > 0; }

    public record class_11900(class_2960 id) {
        private static final Set<class_2960> IDS = new HashSet<>();

        public static class_11900 method_74698(class_2960 id) {
            if (!IDS.add(id)) throw new IllegalArgumentException("Category '" + id + "' is already registered.");
            return new class_11900(id);
        }
    }
}
