/*
 * Pairs a PermissionLevel with checks for a class_2168 source or a class_3222 player, both
 * delegated to CatoPermissions.hasPermission.
 */
package me.telnero.catoapi.permission;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

public record Permission(PermissionLevel level) {
    public boolean test(class_2168 source) {
        return CatoPermissions.hasPermission(source, level);
    }

    public boolean test(class_3222 player) {
        return CatoPermissions.hasPermission(player, level);
    }
}
