/*
 * Drives the game's keyboard, mouse and lightning code with the mixins woven in, and checks what
 * CatoAPI's events report. The listeners registered once in listen() append their arguments to the
 * shared LOG and return the shared answer. A test flips answer to INTERRUPT to cancel the game's
 * handling of the inputs that follow. reset() empties LOG and restores PASS after each test, so no
 * answer leaks into the next one. Both the Fabric and NeoForge keyboard paths are covered, along
 * with the Fabric mouse hooks and the lightning strike event.
 */
package me.telnero.catoapi.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.Window;

import java.util.*;

import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.*;
import me.telnero.catoapi.event.types.common.LightningEvent;
import me.telnero.catoapi.keybind.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import net.minecraft.client.*;
import net.minecraft.client.input.KeyEvent;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.*;

// A keybind's action or the mouse's counts show that the game handled an input.
class MixinsTest {
    static final List<String> LOG = new ArrayList<>();
    static final class_312 MOUSE = class_310.method_1551().field_1729;
    /**
     * Returned by every listener, so one assignment changes how all later inputs in a test are
     * answered.
     */
    static EventResult answer = EventResult.PASS;

    @BeforeAll
    static void listen() {
        // Both clients get window handle 7, so input on window 7 is the game's own and window 8
        // stands for another window.
        class_310.method_1551().window = new class_1041(7, 1000, 500, 500, 250);
        Minecraft.getInstance().window = new Window(7);
        // The cursor at (300, 100) is logged as (150, 50): 300 × 500 / 1000 and 100 × 250 / 500,
        // using the numbers given to the window record above.
        MOUSE.xpos = 300;
        MOUSE.ypos = 100;
        // The first logged value checks that the client handed to the listener is the game's own
        // instance.
        ClientRawInputEvent.KEY_PRESSED.register((client, action, key, scancode, mods, name) -> log(client == class_310.method_1551(), action, key, scancode, mods, name));
        ClientRawInputEvent_neoforge.KEY_PRESSED.register((client, action, key, scancode, mods, name) -> log(client == Minecraft.getInstance(), action, key, scancode, mods, name));
        ClientRawInputEvent.MOUSE_SCROLLED.register((client, x, y, xOffset, yOffset) -> log("scroll", x, y, xOffset, yOffset));
        ClientRawInputEvent.MOUSE_CLICKED_PRE.register((client, x, y, button) -> log("pre", x, y, button, MOUSE.pressed));
        ClientRawInputEvent.MOUSE_CLICKED_POST.register((client, x, y, button) -> log("post", x, y, button, MOUSE.pressed));
    }

    static EventResult log(Object... args) {
        LOG.add(Arrays.toString(args));
        return answer;
    }

    @AfterEach
    void reset() {
        LOG.clear();
        answer = EventResult.PASS;
    }

    @Test
    void fabricKeyEventAndKeybind() {
        KeybindBuilder.create("key.test.k").category("test").keyCode(75).onPress(() -> LOG.add("action")).register();
        // A binding with no key code and no action is expected to register without adding anything
        // to the log.
        KeybindBuilder.create("key.test.l").category("test").register();

        // Per the expected log, the press on window 7 reaches the listener and the press on window
        // 8 does not. The press made under INTERRUPT is logged but kept from the game, which
        // leaves two counted presses and two actions.
        new class_309().method_1466(7, 1, new class_11908(75, 37, 2));
        new class_309().method_1466(8, 1, new class_11908(75, 37, 2));
        answer = EventResult.INTERRUPT;
        new class_309().method_1466(7, 1, new class_11908(75, 37, 2));
        // No action appears before these end-of-tick calls, which come after every press in the
        // log.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());

        assertEquals("[[true, 1, 75, 37, 2, key.keyboard.k], [true, 1, 75, 37, 2, key.keyboard.k], action, action]", LOG.toString());
    }

    @Test
    void neoforgeKeyEventAndKeybindsBuiltBeforeAndAfterRegistration() {
        IEventBus modBus = BusBuilder.builder().build();
        new CatoAPI_neoforge(modBus);
        // j is built before RegisterKeyMappingsEvent is posted and l after it. Both actions are
        // expected, so bindings made on either side of registration work.
        KeybindBuilder_neoforge.create("key.test.j").keyCode(74).onPress(() -> LOG.add("j")).register();
        modBus.post(new RegisterKeyMappingsEvent());
        KeybindBuilder_neoforge.create("key.test.l").keyCode(76).onPress(() -> LOG.add("l")).register();

        new KeyboardHandler().keyPress(7, 1, new KeyEvent(74, 36, 1));
        // This press goes to window 8, so it is missing from the raw-event log, yet l's action
        // still runs.
        new KeyboardHandler().keyPress(8, 1, new KeyEvent(76, 38, 0));
        answer = EventResult.INTERRUPT;
        new KeyboardHandler().keyPress(7, 1, new KeyEvent(74, 36, 1));
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());

        assertEquals("[[true, 1, 74, 36, 1, key.keyboard.j], [true, 1, 74, 36, 1, key.keyboard.j], j, l]", LOG.toString());
    }

    @Test
    void mouseEventsGetTheGuiScaledCursorAndPreCancelsTheGameAndPost() {
        // Scrolls by 2 on window 7 and by 4 on window 8, but only the first is logged; both are
        // added to scrolled. The later 3 under INTERRUPT is logged but not applied, so scrolled
        // ends at 2 + 4 = 6.0.
        MOUSE.method_1598(7, 0.5, 2);
        MOUSE.method_1598(8, 0.5, 4);
        // The button 1 press (action 1) logs pre with pressed 0 and post with pressed 1. The
        // release (action 0) adds no entry.
        MOUSE.method_1601(7, new class_11910(1), 1);
        MOUSE.method_1601(7, new class_11910(1), 0);
        answer = EventResult.INTERRUPT;
        MOUSE.method_1598(7, 0.5, 3);
        // Under INTERRUPT the button 2 press logs pre only, with no post, and pressed stays at 1.
        MOUSE.method_1601(7, new class_11910(2), 1);

        assertEquals("[[scroll, 150.0, 50.0, 0.5, 2.0], [pre, 150.0, 50.0, 1, 0], [post, 150.0, 50.0, 1, 1], [scroll, 150.0, 50.0, 0.5, 3.0], [pre, 150.0, 50.0, 2, 1]]", LOG.toString());
        assertEquals("6.0 1", MOUSE.scrolled + " " + MOUSE.pressed);
    }

    @Test
    void firstServerTickStrikesTheLivingEntitiesAroundAndClientLevelsNothing() {
        List<Object> strikes = new ArrayList<>();
        class_1937 server = new class_1937(false);
        class_1937 client = new class_1937(true);
        // Both bolts stand at (10, 64, 10). Only near, 2 off in x and z and 8 up, is expected to
        // be struck. The removed entity, the one 4 off in x, the one 10 up and the bolt itself are
        // left out.
        class_1538 bolt = new class_1538(server, 10, 64, 10);
        class_1538 clientBolt = new class_1538(client, 10, 64, 10);
        class_1297 near = new class_1297(server, 12, 72, 8);
        class_1297 dead = new class_1297(server, 11, 64, 10);
        dead.method_31472();
        server.entities.addAll(List.of(bolt, near, dead, new class_1297(server, 14, 64, 10), new class_1297(server, 10, 74, 10)));
        // The client level's entity sits right on its bolt, so any strike from the client bolt
        // would show up in strikes.
        client.entities.add(new class_1297(client, 10, 64, 10));
        LightningEvent.STRIKE.register((b, level, pos, entities) -> strikes.addAll(List.of(b, level, pos, entities)));

        // Each bolt gets three ticks, yet a single strike event is expected, from the server bolt.
        for (int tick = 0; tick < 3; tick++) {
            bolt.method_5773();
            clientBolt.method_5773();
        }

        // The event passes the bolt, its level, the bolt's position and the list of struck
        // entities.
        assertEquals(List.of(bolt, server, bolt.method_73189(), List.of(near)), strikes);
    }
}
