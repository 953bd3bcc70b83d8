/*
 * Permission checks over CommandSourceStack and ServerPlayer, by numeric level, by
 * PermissionLevel, or by a Permission_neoforge predicate. The int overloads clamp the level with
 * sanitizeLevel, let zero through at once, and map each remaining level to one command permission
 * from Permissions. The PermissionLevel overloads reduce to that form and treat null as 0. The
 * predicate overloads pass a null permission and reject a null subject.
 */
package me.telnero.catoapi.permission;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;

public class CatoPermissions_neoforge {
    /**
     * Clamps into 0..4. For example, 9 becomes 4 (owner), and -1 becomes 0, which every caller
     * allows.
     */
    public static int sanitizeLevel(int level) {
        return Math.max(0, Math.min(4, level));
    }

    public static boolean hasPermission(CommandSourceStack source, int level) {
        int targetLevel = sanitizeLevel(level);
        // Level 0 is decided before the null check, so it also holds for a null source.
        if (targetLevel == 0) {
            return true;
        }
        if (source == null) {
            return false;
        }
        // The ladder runs from 4 (COMMANDS_OWNER) down to 1 (COMMANDS_MODERATOR); level 1 is the
        // only value left for the final line.
        if (targetLevel == 4) return source.permissions().hasPermission(Permissions.COMMANDS_OWNER);
        if (targetLevel == 3) return source.permissions().hasPermission(Permissions.COMMANDS_ADMIN);
        if (targetLevel == 2) return source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER);
        return source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR);
    }

    public static boolean hasPermission(ServerPlayer player, int level) {
        int targetLevel = sanitizeLevel(level);
        if (targetLevel == 0) {
            return true;
        }
        if (player == null) {
            return false;
        }
        if (targetLevel == 4) return player.permissions().hasPermission(Permissions.COMMANDS_OWNER);
        if (targetLevel == 3) return player.permissions().hasPermission(Permissions.COMMANDS_ADMIN);
        if (targetLevel == 2) return player.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER);
        return player.permissions().hasPermission(Permissions.COMMANDS_MODERATOR);
    }

    public static boolean hasPermission(CommandSourceStack source, PermissionLevel level) {
        return hasPermission(source, level != null ? level.getLevel() : 0);
    }

    public static boolean hasPermission(ServerPlayer player, PermissionLevel level) {
        return hasPermission(player, level != null ? level.getLevel() : 0);
    }

    public static boolean hasPermission(CommandSourceStack source, Permission_neoforge permission) {
        if (permission == null) {
            return true;
        }
        if (source == null) {
            return false;
        }
        return permission.test(source);
    }

    public static boolean hasPermission(ServerPlayer player, Permission_neoforge permission) {
        if (permission == null) {
            return true;
        }
        if (player == null) {
            return false;
        }
        return permission.test(player);
    }
}
