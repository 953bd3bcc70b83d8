/*
 * Fluent builder for a KeyMapping. The setters store the name, category, key code, input type and
 * press action, and register() creates the mapping and passes it, with the action, to
 * CatoKeybinds_neoforge.register. The defaults are the misc category, key code -1 and KEYSYM.
 */
package me.telnero.catoapi.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class KeybindBuilder_neoforge {
    /**
     * Shared by all builders. KeyMapping.Category::register runs only for the first occurrence of
     * each parsed Identifier, so later builders naming the same category reuse that object.
     */
    private static final Map<Identifier, KeyMapping.Category> CATEGORIES = new HashMap<>();
    private final String name;
    private String category = "key.categories.misc"; // Default Category
    private int keyCode = -1; // Default key code (No key bound)
    private InputConstants.Type keyType = InputConstants.Type.KEYSYM; // Default key type
    private Runnable onPressAction;

    public KeybindBuilder_neoforge(String name) {
        this.name = name;
    }

    public static KeybindBuilder_neoforge create(String name) {
        return new KeybindBuilder_neoforge(name);
    }

    public KeybindBuilder_neoforge category(String category) {
        this.category = category;
        return this;
    }

    public KeybindBuilder_neoforge keyCode(int keyCode) {
        this.keyCode = keyCode;
        return this;
    }

    public KeybindBuilder_neoforge keyType(InputConstants.Type keyType) {
        this.keyType = keyType;
        return this;
    }

    public KeybindBuilder_neoforge onPress(Runnable action) {
        this.onPressAction = action;
        return this;
    }

    /**
     * Not idempotent: each call creates and registers a fresh KeyMapping from the current
     * settings. The action is passed as is and is null if onPress was never called.
     */
    public KeyMapping register() {
        KeyMapping keybinding = createKeyMapping(name, keyType, keyCode, category);
        CatoKeybinds_neoforge.register(keybinding, onPressAction);
        return keybinding;
    }

    private static KeyMapping createKeyMapping(String name, InputConstants.Type keyType, int keyCode, String category) {

        // The category string is parsed into an Identifier first, and that parsed form, not the
        // raw string, is the cache key.
        return new KeyMapping(
                name, keyType, keyCode, CATEGORIES.computeIfAbsent(Identifier.parse(category), KeyMapping.Category::register)
        );
    }
}
