/*
 * Checks the Fabric and NeoForge permission helpers against one shared expected string. It uses a
 * command source and a player that both hold permission level 2. Each test builds its answers from
 * source and player results for levels -1 to 5, then from Permission objects made from named
 * levels. Last come null holders, a null level and a null Permission.
 */
package me.telnero.catoapi.permission;

import static me.telnero.catoapi.permission.PermissionLevel.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

import org.junit.jupiter.api.Test;

class CatoPermissionsTest {
    static final PermissionSet LEVEL_2 = new PermissionSet(2);
    /**
     * Groups in order: levels -1, 0, 1 and 2 pass and 3, 4 and 5 fail. GAMEMASTER passes and ADMIN
     * fails. A null source passes level -1, and a null PermissionLevel passes. A null player fails
     * level 1, and a null source fails even ALL. A null Permission passes for the player.
     */
    static final String EXPECTED = "truetrue truetrue truetrue truetrue falsefalse falsefalse falsefalse truefalse truetrue falsefalse true";

    @Test
    void fabricLevelsPermissionsAndNulls() {
        class_2168 source = new class_2168(LEVEL_2);
        class_3222 player = new class_3222(null, 0, 0, 0, LEVEL_2);
        String answers = "";
        // Each level adds the source result, the player result and a space, so level -1 gives
        // "truetrue ".
        for (int level = -1; level <= 5; level++) answers += CatoPermissions.hasPermission(source, level) + "" + CatoPermissions.hasPermission(player, level) + " ";
        answers += new Permission(GAMEMASTER).test(source) + "" + CatoPermissions.hasPermission(player, new Permission(ADMIN)) + " ";
        // The casts choose the source or player overload, since a bare null would match more than
        // one.
        answers += CatoPermissions.hasPermission((class_2168) null, -1) + "" + CatoPermissions.hasPermission(source, (PermissionLevel) null) + " ";
        answers += CatoPermissions.hasPermission((class_3222) null, 1) + "" + CatoPermissions.hasPermission((class_2168) null, new Permission(ALL)) + " ";
        assertEquals(EXPECTED, answers + CatoPermissions.hasPermission(player, (Permission) null));
    }

    @Test
    void neoforgeLevelsPermissionsAndNulls() {
        CommandSourceStack source = new CommandSourceStack(LEVEL_2);
        ServerPlayer player = new ServerPlayer(null, null, LEVEL_2);
        String answers = "";
        for (int level = -1; level <= 5; level++) answers += CatoPermissions_neoforge.hasPermission(source, level) + "" + CatoPermissions_neoforge.hasPermission(player, level) + " ";
        answers += new Permission_neoforge(GAMEMASTER).test(source) + "" + CatoPermissions_neoforge.hasPermission(player, new Permission_neoforge(ADMIN)) + " ";
        answers += CatoPermissions_neoforge.hasPermission((CommandSourceStack) null, -1) + "" + CatoPermissions_neoforge.hasPermission(source, (PermissionLevel) null) + " ";
        answers += CatoPermissions_neoforge.hasPermission((ServerPlayer) null, 1) + "" + CatoPermissions_neoforge.hasPermission((CommandSourceStack) null, new Permission_neoforge(ALL)) + " ";
        assertEquals(EXPECTED, answers + CatoPermissions_neoforge.hasPermission(player, (Permission_neoforge) null));
    }
}
