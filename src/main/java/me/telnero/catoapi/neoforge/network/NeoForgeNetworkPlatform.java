/*
 * Bridges the library's packet receivers and senders onto NeoForge's payload system, carrying
 * every packet as a CatoPayload that holds an id and raw bytes. Receivers registered before the
 * mod bus fires RegisterPayloadHandlersEvent are queued in pendingRegistrations and replayed
 * against the "catoapi" registrar when the event arrives; later ones use the stored registrar
 * directly. Incoming payloads are rewrapped in a FriendlyByteBuf and handed to the receiver
 * through the context's work queue, while outgoing buffers are drained into byte arrays before
 * sending.
 */
package me.telnero.catoapi.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.neoforge.client.NeoForgeClientNetwork;
import me.telnero.catoapi.network.PacketContext_neoforge;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.platform.NetworkPlatform_neoforge;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NeoForgeNetworkPlatform implements NetworkPlatform_neoforge {

    /**
     * Registration actions recorded before the registrar exists; they are applied in call order
     * when the event fires, then cleared so none is applied twice.
     */
    private final List<Consumer<PayloadRegistrar>> pendingRegistrations = new ArrayList<>();
    /**
     * Null until RegisterPayloadHandlersEvent has run; registerReceiver uses it to choose between
     * applying a registration now and queueing it.
     */
    private PayloadRegistrar registrar;

    public NeoForgeNetworkPlatform(IEventBus modBus) {
        modBus.addListener((RegisterPayloadHandlersEvent event) -> {
            PayloadRegistrar reg = event.registrar("catoapi");
            this.registrar = reg;
            for (Consumer<PayloadRegistrar> registration : pendingRegistrations) {
                registration.accept(reg);
            }
            pendingRegistrations.clear();
        });
    }

    @Override
    public void registerReceiver(Identifier id, PacketTarget target, NetworkReceiver_neoforge receiver) {
        var payloadType = new CustomPacketPayload.Type<CatoPayload>(id);
        // The codec is built per id because the encoded bytes carry no id, so its decoder stamps
        // this id onto every payload it reads.
        var codec = CatoPayload.createCodec(id);

        IPayloadHandler<CatoPayload> handler = (payload, context) -> {
            // Deferred through enqueueWork rather than run inline; the payload's whole byte array
            // becomes the buffer's readable content.
            context.enqueueWork(() -> {
                FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.wrappedBuffer(payload.bytes()));
                boolean isClient = context.flow().isClientbound();
                // A clientbound flow means this side is the client; the server comes from the
                // player's level when a player exists, otherwise it is null.
                PacketContext_neoforge packetCtx = new PacketContext_neoforge(context.player(), isClient,
                        context.player() != null ? context.player().level().getServer() : null);
                receiver.receive(buf, packetCtx);
            });
        };

        Consumer<PayloadRegistrar> regAction = reg -> {
            if (target == PacketTarget.BIDIRECTIONAL) {
                reg.playBidirectional(payloadType, codec, handler);
            } else if (target == PacketTarget.SERVER) {
                reg.playToServer(payloadType, codec, handler);
            } else if (target == PacketTarget.CLIENT) {
                reg.playToClient(payloadType, codec, handler);
            }
        };

        // Before the event the action waits in the queue; after it, the action runs at once
        // against the stored registrar.
        if (registrar != null) {
            regAction.accept(registrar);
        } else {
            pendingRegistrations.add(regAction);
        }
    }

    @Override
    public void sendToServer(Identifier id, FriendlyByteBuf buf) {
        // Off the client this does nothing and leaves the buffer unread.
        if (CatoEnv.isClient()) {
            // Copying readableBytes advances the reader index, so the caller's buffer is consumed.
            byte[] bytes = new byte[buf.readableBytes()];
            buf.readBytes(bytes);
            NeoForgeClientNetwork.sendToServer(new CatoPayload(id, bytes));
        }
    }

    @Override
    public void sendToPlayer(ServerPlayer player, Identifier id, FriendlyByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        PacketDistributor.sendToPlayer(player, new CatoPayload(id, bytes));
    }

    @Override
    public void sendToAllPlayers(Iterable<ServerPlayer> players, Identifier id, FriendlyByteBuf buf) {
        // The bytes are copied once, and the same payload object is sent to every player the
        // iterable yields.
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        CatoPayload payload = new CatoPayload(id, bytes);

        for (ServerPlayer player : players) {
            PacketDistributor.sendToPlayer(player, payload);
        }
    }

    public record CatoPayload(Identifier id, byte[] bytes) implements CustomPacketPayload {

        public static StreamCodec<FriendlyByteBuf, CatoPayload> createCodec(Identifier id) {
            // The encoder writes the raw bytes with no length prefix and the decoder takes every
            // remaining readable byte, so the payload fills the rest of its frame; a 5-byte packet
            // decodes to a 5-byte array.
            return StreamCodec.of(
                    (buf, payload) -> buf.writeBytes(payload.bytes()),
                    buf -> {
                        byte[] b = new byte[buf.readableBytes()];
                        buf.readBytes(b);
                        return new CatoPayload(id, b);
                    }
            );
        }

        @Override
        public Type<? extends CustomPacketPayload> type() {
            // A new Type is built from the stored id on each call.
            return new Type<>(id);
        }
    }
}
