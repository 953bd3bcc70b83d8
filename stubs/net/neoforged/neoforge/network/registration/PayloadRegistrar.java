// Stand-in for NeoForge's PayloadRegistrar; also carries payloads to the other side.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
    private static final Map<String, Registration> REGISTRATIONS = new HashMap<>();

    private record Registration(StreamCodec<FriendlyByteBuf, CustomPacketPayload> codec, IPayloadHandler<CustomPacketPayload> handler) {
    }

    public void playToServer(CustomPacketPayload.Type<?> type, StreamCodec<FriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) { add(PacketFlow.SERVERBOUND, type, codec, handler); }
    public void playToClient(CustomPacketPayload.Type<?> type, StreamCodec<FriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) { add(PacketFlow.CLIENTBOUND, type, codec, handler); }

    public void playBidirectional(CustomPacketPayload.Type<?> type, StreamCodec<FriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {
        playToServer(type, codec, handler);
        playToClient(type, codec, handler);
    }

    private void add(PacketFlow flow, CustomPacketPayload.Type<?> type, StreamCodec codec, IPayloadHandler handler) { REGISTRATIONS.put(flow + " " + type.id(), new Registration(codec, handler)); }

    /**
     * Nothing is sent: the payload is encoded and decoded in one buffer and handled within this
     * call, whereas NeoForge sends it over a connection.
     */
    public static void deliver(PacketFlow flow, Player player, CustomPacketPayload payload) {
        Registration registration = Objects.requireNonNull(REGISTRATIONS.get(flow + " " + payload.type().id()), flow + " " + payload.type().id());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, payload);
        registration.handler().handle(registration.codec().decode(buf), new IPayloadContext(flow, player));
    }
}
