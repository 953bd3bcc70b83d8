/*
 * Contract for a loader-specific implementation. Receivers are registered per channel and target
 * side, and outgoing FriendlyByteBuf payloads go to the server, to one player, or to each player
 * in a given iterable.
 */
package me.telnero.catoapi.network.platform;

import me.telnero.catoapi.network.PacketContext_neoforge;
import me.telnero.catoapi.network.PacketTarget;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

/**
 * Common network platform abstraction for NeoForge.
 */
public interface NetworkPlatform_neoforge {
    void registerReceiver(Identifier channel, PacketTarget target, NetworkReceiver_neoforge receiver);
    void sendToServer(Identifier channel, FriendlyByteBuf buf);
    void sendToPlayer(ServerPlayer player, Identifier channel, FriendlyByteBuf buf);
    void sendToAllPlayers(Iterable<ServerPlayer> players, Identifier channel, FriendlyByteBuf buf);

    @FunctionalInterface
    interface NetworkReceiver_neoforge {
        void receive(FriendlyByteBuf buf, PacketContext_neoforge context);
    }
}
