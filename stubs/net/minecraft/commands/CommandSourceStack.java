// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.server.permissions.PermissionSet;

public record CommandSourceStack(PermissionSet permissions) {
}
