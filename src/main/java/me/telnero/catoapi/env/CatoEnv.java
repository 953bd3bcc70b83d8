/*
 * Tells whether FML loaded the game as a physical client.
 */
package me.telnero.catoapi.env;

import net.neoforged.fml.loading.FMLEnvironment;

public class CatoEnv {
    public static boolean isClient() {
        return FMLEnvironment.dist.isClient();
    }
}
