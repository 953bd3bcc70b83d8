/*
 * NeoForge keybind helper. register stores a key mapping with its action, and
 * RegisterKeyMappingsEvent hands every stored mapping to the game. At the end of each client tick,
 * each mapping's action runs once per pending click.
 */
package me.telnero.catoapi.keybind;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class CatoKeybinds_neoforge {
    private static final Map<KeyMapping, Runnable> KEYBINDS = new LinkedHashMap<>();
    /**
     * Kept after the event fires, so mappings registered later are passed straight to it.
     */
    private static RegisterKeyMappingsEvent registrar;

    public static void register(KeyMapping keybinding, Runnable action) {
        KEYBINDS.put(keybinding, action);
        if (registrar != null) registrar.register(keybinding);
    }

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        registrar = event;
        KEYBINDS.keySet().forEach(event::register);
    }

    public static void onClientTick(ClientTickEvent.Post event) {
        KEYBINDS.forEach((keybinding, action) -> {
            // consumeClick takes one queued click per call, so three presses within one tick run
            // the action three times.
            while (keybinding.consumeClick()) {
                if (action != null) action.run();
            }
        });
    }
}
