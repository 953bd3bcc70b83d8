/*
 * Raw client input events on a class_310 client. Key press, scroll and pre-click listeners return
 * an EventResult and dispatch stops at the first interrupting one. Post-click listeners return
 * nothing and all of them run.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_310;

public class ClientRawInputEvent {
    /**
     * With listeners A then B, if A returns an interrupting result, B never runs and A's result is
     * what the invoker returns.
     */
    public static final Event<KeyPressed> KEY_PRESSED = new Event<>(listeners -> (client, action, keyCode, scanCode, modifiers, name) ->
            Event.interruptible(listeners, l -> l.process(client, action, keyCode, scanCode, modifiers, name)));

    public static final Event<MouseScrolled> MOUSE_SCROLLED = new Event<>(listeners -> (client, x, y, xOffset, yOffset) ->
            Event.interruptible(listeners, l -> l.process(client, x, y, xOffset, yOffset)));

    public static final Event<MouseClickedPre> MOUSE_CLICKED_PRE = new Event<>(listeners -> (client, x, y, button) ->
            Event.interruptible(listeners, l -> l.process(client, x, y, button)));

    /**
     * No result is collected here, so one listener cannot stop later ones.
     */
    public static final Event<MouseClickedPost> MOUSE_CLICKED_POST = new Event<>(listeners -> (client, x, y, button) ->
            listeners.forEach(l -> l.process(client, x, y, button)));

    @FunctionalInterface
    public interface KeyPressed {
        EventResult process(class_310 client, int action, int keyCode, int scanCode, int modifiers, String name);
    }

    @FunctionalInterface
    public interface MouseScrolled {
        EventResult process(class_310 client, double x, double y, double xOffset, double yOffset);
    }

    @FunctionalInterface
    public interface MouseClickedPre {
        EventResult process(class_310 client, double x, double y, int button);
    }

    @FunctionalInterface
    public interface MouseClickedPost {
        void process(class_310 client, double x, double y, int button);
    }
}
