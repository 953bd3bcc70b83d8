/*
 * An immutable holder for packet handlers with a player, a side flag and a server, all fixed at
 * construction.
 */
package me.telnero.catoapi.network;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class PacketContext_neoforge {
    private final Player player;
    /**
     * Stored exactly as given, not derived from the player or the server.
     */
    private final boolean isClient;
    private final MinecraftServer server;

    public PacketContext_neoforge(Player player, boolean isClient, MinecraftServer server) {
        this.player = player;
        this.isClient = isClient;
        this.server = server;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isClient() {
        return isClient;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
