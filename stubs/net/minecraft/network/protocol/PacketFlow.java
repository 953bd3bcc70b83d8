// Stand-in for Minecraft's PacketFlow.
package net.minecraft.network.protocol;

public enum PacketFlow {
    SERVERBOUND,
    CLIENTBOUND;

    public boolean isClientbound() { return this == CLIENTBOUND; }
}
