/*
 * Sets the mod up under NeoForge. NeoForge calls the constructor with the mod's event bus. The
 * constructor first installs the network platform, and only on a physical client does it hook the
 * keybind helper into key mapping registration and the client tick.
 */
package me.telnero.catoapi;

import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.keybind.CatoKeybinds_neoforge;
import me.telnero.catoapi.neoforge.network.NeoForgeNetworkPlatform;
import me.telnero.catoapi.network.CatoNetwork_neoforge;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("catoapi")
public class CatoAPI_neoforge {
    public static final Logger LOG = LoggerFactory.getLogger("catoapi");

    public CatoAPI_neoforge(IEventBus modBus) {
        CatoNetwork_neoforge.setPlatform(new NeoForgeNetworkPlatform(modBus));
        if (CatoEnv.isClient()) {
            // RegisterKeyMappingsEvent is fired on the mod bus while ClientTickEvent.Post goes to
            // the game bus, which is why two different buses are used.
            modBus.addListener(RegisterKeyMappingsEvent.class, CatoKeybinds_neoforge::onRegisterKeyMappings);
            NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, CatoKeybinds_neoforge::onClientTick);
        }
    }
}
