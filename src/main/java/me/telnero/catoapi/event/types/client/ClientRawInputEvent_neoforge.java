/*
 * The same key-press event as ClientRawInputEvent.KEY_PRESSED but typed on NeoForge's Minecraft
 * class; it keeps its own listeners, so registering on one never reaches the other.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.client.Minecraft;

public class ClientRawInputEvent_neoforge {
    public static final Event<KeyPressed> KEY_PRESSED = new Event<>(listeners -> (client, action, keyCode, scanCode, modifiers, name) ->
            Event.interruptible(listeners, l -> l.process(client, action, keyCode, scanCode, modifiers, name)));

    @FunctionalInterface
    public interface KeyPressed {
        EventResult process(Minecraft client, int action, int keyCode, int scanCode, int modifiers, String name);
    }
}
