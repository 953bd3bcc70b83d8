/*
 * Fluent builder that collects a name, a category string, a key code, a class_3675.class_307 key
 * type and a press action. On register() it builds a class_304 and passes it, with the action, to
 * CatoKeybinds.register. Category objects are made once per parsed category id and reused through
 * a static map shared by all builders.
 */
package me.telnero.catoapi.keybind;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeybindBuilder {
    /**
     * Category cache: computeIfAbsent calls class_304.class_11900::method_74698 only the first
     * time a parsed category id is seen.
     */
    private static final Map<class_2960, class_304.class_11900> CATEGORIES = new HashMap<>();
    private final String name;
    private String category = "key.categories.misc"; // Default Category
    private int keyCode = -1; // Default key code (No key bound)
    private class_3675.class_307 keyType = class_3675.class_307.field_1668; // Default key type
    private Runnable onPressAction;

    public KeybindBuilder(String name) {
        this.name = name;
    }

    public static KeybindBuilder create(String name) {
        return new KeybindBuilder(name);
    }

    public KeybindBuilder category(String category) {
        this.category = category;
        return this;
    }

    public KeybindBuilder keyCode(int keyCode) {
        this.keyCode = keyCode;
        return this;
    }

    public KeybindBuilder keyType(class_3675.class_307 keyType) {
        this.keyType = keyType;
        return this;
    }

    public KeybindBuilder onPress(Runnable action) {
        this.onPressAction = action;
        return this;
    }

    /**
     * Each call builds and registers a new class_304, so calling it twice produces two mappings.
     * onPressAction is passed as is and is still null if onPress was never called.
     */
    public class_304 register() {
        class_304 keybinding = createKeyMapping(name, keyType, keyCode, category);
        CatoKeybinds.register(keybinding, onPressAction);
        return keybinding;
    }

    private static class_304 createKeyMapping(String name, class_3675.class_307 keyType, int keyCode, String category) {

        // The category string goes through class_2960.method_60654 before the lookup, so equal
        // strings share one category object.
        return new class_304(
                name, keyType, keyCode, CATEGORIES.computeIfAbsent(class_2960.method_60654(category), class_304.class_11900::method_74698)
        );
    }
}
