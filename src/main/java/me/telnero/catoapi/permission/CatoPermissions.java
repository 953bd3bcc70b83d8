/*
 * Permission checks over class_2168 and class_3222 values, by numeric level, by PermissionLevel,
 * or by a Permission predicate. The int overloads do the real work: sanitizeLevel clamps the
 * level, zero passes at once, and each remaining value from 1 to 4 selects one class_12099 field
 * to test. The PermissionLevel overloads reduce to the int form and treat null as level 0.
 */
package me.telnero.catoapi.permission;

import net.minecraft.class_12099;
import net.minecraft.class_2168;
import net.minecraft.class_3222;

public class CatoPermissions {
    /**
     * Clamps into 0..4, so -3 becomes 0 and 7 becomes 4; an out-of-range level is never rejected.
     */
    public static int sanitizeLevel(int level) {
        return Math.max(0, Math.min(4, level));
    }

    public static boolean hasPermission(class_2168 source, int level) {
        int targetLevel = sanitizeLevel(level);
        // This test comes before the null test, so level 0 is granted even to a null source.
        if (targetLevel == 0) {
            return true;
        }
        if (source == null) {
            return false;
        }
        if (targetLevel == 4) return source.method_75037().hasPermission(class_12099.field_63212);
        if (targetLevel == 3) return source.method_75037().hasPermission(class_12099.field_63211);
        if (targetLevel == 2) return source.method_75037().hasPermission(class_12099.field_63210);
        // After clamping, only level 1 reaches this line.
        return source.method_75037().hasPermission(class_12099.field_63209);
    }

    public static boolean hasPermission(class_3222 player, int level) {
        int targetLevel = sanitizeLevel(level);
        if (targetLevel == 0) {
            return true;
        }
        if (player == null) {
            return false;
        }
        if (targetLevel == 4) return player.method_75004().hasPermission(class_12099.field_63212);
        if (targetLevel == 3) return player.method_75004().hasPermission(class_12099.field_63211);
        if (targetLevel == 2) return player.method_75004().hasPermission(class_12099.field_63210);
        return player.method_75004().hasPermission(class_12099.field_63209);
    }

    public static boolean hasPermission(class_2168 source, PermissionLevel level) {
        return hasPermission(source, level != null ? level.getLevel() : 0);
    }

    public static boolean hasPermission(class_3222 player, PermissionLevel level) {
        return hasPermission(player, level != null ? level.getLevel() : 0);
    }

    public static boolean hasPermission(class_2168 source, Permission permission) {
        // A null permission means no requirement and passes even for a null source. Otherwise the
        // predicate runs only on a non-null source, and a null source fails.
        if (permission == null) {
            return true;
        }
        if (source == null) {
            return false;
        }
        return permission.test(source);
    }

    public static boolean hasPermission(class_3222 player, Permission permission) {
        if (permission == null) {
            return true;
        }
        if (player == null) {
            return false;
        }
        return permission.test(player);
    }
}
