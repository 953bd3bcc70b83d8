/*
 * Fabric keybind helper. register passes each class_304 through Fabric's KeyBindingHelper and
 * stores the returned binding with its action. An end-of-client-tick hook, installed when the
 * class is first initialised, runs the stored actions.
 */
package me.telnero.catoapi.keybind;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

public class CatoKeybinds {
    private static final Map<class_304, Runnable> KEYBINDS = new LinkedHashMap<>();

    static {
        ClientTickEvents.END_CLIENT_TICK.register(client -> KEYBINDS.forEach((keybinding, action) -> {
            // Loops until method_1436 returns false, so an action may run several times in one
            // tick; a null action only drains the binding.
            while (keybinding.method_1436()) {
                if (action != null) action.run();
            }
        }));
    }

    public static void register(class_304 keybinding, Runnable action) {
        KEYBINDS.put(KeyBindingHelper.registerKeyBinding(keybinding), action);
    }
}
