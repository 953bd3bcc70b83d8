// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final Map<InputConstants.Key, KeyMapping> REGISTERED = new HashMap<>();
    private final InputConstants.Key key;
    private int clicks;

    /**
     * Unlike Minecraft, the constructor keeps no name or category and leaves the mapping
     * unclickable until register.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) { this.key = new InputConstants.Key(type, keyCode); }
    public static void register(KeyMapping mapping) { REGISTERED.put(mapping.key, mapping); }

    public static void click(InputConstants.Key key) {
        KeyMapping mapping = REGISTERED.get(key);
        if (mapping != null) mapping.clicks++;
    }

    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }

    public record Category(Identifier id) {
        private static final Set<Identifier> IDS = new HashSet<>();

        public static Category register(Identifier id) {
            if (!IDS.add(id)) throw new IllegalArgumentException("Category '" + id + "' is already registered.");
            return new Category(id);
        }
    }
}
