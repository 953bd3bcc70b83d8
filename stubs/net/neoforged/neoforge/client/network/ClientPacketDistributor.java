// Stand-in for NeoForge's ClientPacketDistributor.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor {
    /**
     * Calls the registrar directly; no network send.
     */
    public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.deliver(PacketFlow.SERVERBOUND, Minecraft.getInstance().player, payload); }
}
