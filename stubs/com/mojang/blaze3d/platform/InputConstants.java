// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

import net.minecraft.client.input.KeyEvent;

public class InputConstants {
    public static Key getKey(KeyEvent event) { return new Key(Type.KEYSYM, event.key()); }

    public enum Type { KEYSYM }

    public record Key(Type type, int value) {
        /**
         * This naming is right only for letter keys; the game names other keys from a table, such
         * as key.keyboard.space.
         */
        public String getName() { return "key.keyboard." + (char) Character.toLowerCase(value); }
    }
}
