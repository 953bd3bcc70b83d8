/*
 * Runs one key press through CatoAPI from start to finish. Mixins are woven in first. The mod bus
 * is built and given the loader's registration events. The game's window and client player are
 * set. Then the Greeting packet and a G keybind are registered. A simulated G press and one client
 * tick then reach the keybind, whose action sends a Greeting toward the server-side handler.
 */
package me.telnero.catoapi.example;

import com.mojang.blaze3d.platform.Window;

import host.MixinHost;

import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.keybind.KeybindBuilder_neoforge;
import me.telnero.catoapi.network.*;
import me.telnero.catoapi.network.annotation.*;

import net.minecraft.client.*;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

// Plays the loader's and the game's part, then a small mod's that uses CatoAPI.
public class ExampleMod {
    @CatoPacket(id = "examplemod:greeting", target = PacketTarget.SERVER)
    public static class Greeting {
        String text;

        @PacketHandler(target = PacketTarget.SERVER)
        void onServer() {
            System.out.println("[mod] server handler got \"" + text + "\"");
        }
    }

    public static void main(String[] args) {
        // Must come before any net.minecraft class loads, because classes are only rewritten as
        // they are loaded.
        MixinHost.start("catoapi.mixins.json", "catoapi.neoforge.mixins.json");
        IEventBus modBus = BusBuilder.builder().build();
        // The registration events below are posted only after CatoAPI_neoforge has been built on
        // this bus.
        new CatoAPI_neoforge(modBus);
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        Minecraft.getInstance().window = new Window(1);
        Minecraft.getInstance().player = new ServerPlayer(new Level(new MinecraftServer(null)), null, null);

        CatoNetwork_neoforge.register(Greeting.class);
        KeybindBuilder_neoforge.create("key.examplemod.greet").keyCode('G').onPress(() -> {
            System.out.println("[mod] keybind pressed, sending a greeting");
            Greeting greeting = new Greeting();
            greeting.text = "hello";
            CatoNetwork_neoforge.sendToServer(greeting);
        }).register();

        // Window handle 1 matches the Window set above, and 'G' is key code 71.
        new KeyboardHandler().keyPress(1, 1, new KeyEvent('G', 34, 0));
        // The keybind's action is taken from the end-of-tick event, not from the press itself.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
