package me.telnero.catoapi.neoforge.client;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * Client-side-only network helper.
 * Kept in its own class so NeoForge client-specific classes are not loaded on the server.
 */
public final class NeoForgeClientNetwork {

    /**
     * Callers check CatoEnv.isClient() before calling this, so it is only reached on the client.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        ClientPacketDistributor.sendToServer(payload);
    }
}
