/*
 * Sends a packet through the NeoForge network layer within one process and checks which handlers
 * run on each side. loadMod() builds a fresh mod bus and CatoAPI_neoforge for each test. It
 * registers Ping before posting RegisterPayloadHandlersEvent and makes ALEX the client player.
 * Ping's handlers write to LOG. Its server handler increments number and sends the packet back to
 * ALEX, so one sendToServer also leads to client-side handling.
 */
package me.telnero.catoapi.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.network.annotation.*;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.junit.jupiter.api.*;

class CatoNetworkTest {
    static final List<String> LOG = new ArrayList<>();
    static final MinecraftServer SERVER = new MinecraftServer(null);
    static final ServerPlayer ALEX = new ServerPlayer(new Level(SERVER), null, null);
    /**
     * A second player, used to show that the client-side context's getPlayer() is ALEX only for
     * the copy sent to ALEX.
     */
    static final ServerPlayer STEVE = new ServerPlayer(new Level(SERVER), null, null);

    /**
     * Handler shapes under test: onServer is an instance method taking the context; onClient is
     * static and takes the packet, then the context; onBoth takes them in the other order; fails
     * takes none. Every one that does not throw is expected to log.
     */
    @CatoPacket(id = "test:ping", target = PacketTarget.BIDIRECTIONAL)
    static class Ping {
        int number;
        Boolean flag;
        String text;
        UUID uuid;
        PacketTarget target;
        /**
         * Set to "here" before sending but logged as null on each side, because transient fields
         * are not carried.
         */
        transient String local;

        @PacketHandler(target = PacketTarget.SERVER)
        void onServer(PacketContext_neoforge context) {
            LOG.add("server " + context.isClient() + (context.getPlayer() == ALEX) + (context.getServer() == SERVER) + this);
            // Changes only the server's received copy: the sender's ping still reads 42 when it is
            // later sent to both players, while the copy echoed to ALEX reads 43.
            number++;
            CatoNetwork_neoforge.sendToPlayer(ALEX, this);
        }

        @PacketHandler(target = PacketTarget.CLIENT)
        static void onClient(Ping ping, PacketContext_neoforge context) {
            LOG.add("client " + context.isClient() + (context.getPlayer() == ALEX) + ping);
        }

        @PacketHandler(target = PacketTarget.BIDIRECTIONAL)
        void onBoth(PacketContext_neoforge context, Ping ping) {
            LOG.add("both " + context.isClient());
        }

        @PacketHandler(target = PacketTarget.CLIENT)
        void fails() {
            // Its exception must not stop the other client handlers, because every client and both
            // entry still appears in the expected log.
            throw new IllegalStateException("handler failed");
        }

        @Override
        public String toString() {
            return " " + number + flag + text + uuid + target + local;
        }
    }

    @BeforeEach
    void loadMod() {
        LOG.clear();
        Minecraft.getInstance().player = ALEX;
        IEventBus modBus = BusBuilder.builder().build();
        new CatoAPI_neoforge(modBus);
        CatoNetwork_neoforge.register(Ping.class);
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    @Test
    void packetGoesToServerAndBackAndEachSideRunsItsHandlersPastAFailingOne() {
        Ping ping = new Ping();
        ping.number = 42;
        ping.flag = true;
        ping.text = "hi";
        ping.uuid = new UUID(1, 2);
        ping.target = PacketTarget.CLIENT;
        ping.local = "here";
        CatoNetwork_neoforge.sendToServer(ping);
        // Trace: sendToServer logs server and both false, and the echo to ALEX logs client
        // truetrue 43 and both true. Sending to ALEX and STEVE logs client truetrue 42, client
        // truefalse 42 and two more both true, eight entries in all.
        CatoNetwork_neoforge.sendToAllPlayers(List.of(ALEX, STEVE), ping);

        // Handlers may run in any order, so the log is sorted before comparing.
        LOG.sort(null);
        String fields = "truehi00000000-0000-0001-0000-000000000002CLIENTnull";
        assertEquals(List.of("both false", "both true", "both true", "both true", "client truefalse 42" + fields, "client truetrue 42" + fields,
                "client truetrue 43" + fields, "server falsetruetrue 42" + fields), LOG);
    }

    @Test
    void unannotatedAndUnregisteredPacketsAreRefused() {
        // String has no @CatoPacket, so register refuses it. A plain Object was never registered,
        // so sending it fails.
        assertThrows(IllegalArgumentException.class, () -> CatoNetwork_neoforge.register(String.class));
        assertThrows(IllegalStateException.class, () -> CatoNetwork_neoforge.sendToServer(new Object()));
    }
}
