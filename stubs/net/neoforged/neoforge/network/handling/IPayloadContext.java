// Stand-in for NeoForge's IPayloadContext.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public record IPayloadContext(PacketFlow flow, Player player) {
    /**
     * Runs work immediately instead of queueing it.
     */
    public void enqueueWork(Runnable work) { work.run(); }
}
