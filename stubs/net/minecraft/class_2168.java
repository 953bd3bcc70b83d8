// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft;

import net.minecraft.server.permissions.PermissionSet;

public record class_2168(PermissionSet method_75037) {
}
