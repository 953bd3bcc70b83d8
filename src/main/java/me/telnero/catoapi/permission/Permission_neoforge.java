/*
 * Tests a command source or a server player against the stored level through
 * CatoPermissions_neoforge.hasPermission.
 */
package me.telnero.catoapi.permission;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public record Permission_neoforge(PermissionLevel level) {
    public boolean test(CommandSourceStack source) {
        return CatoPermissions_neoforge.hasPermission(source, level);
    }

    public boolean test(ServerPlayer player) {
        return CatoPermissions_neoforge.hasPermission(player, level);
    }
}
