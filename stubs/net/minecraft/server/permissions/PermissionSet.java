// Stand-in for Minecraft's permission set.
package net.minecraft.server.permissions;

public record PermissionSet(int level) {
    public boolean hasPermission(Permissions permission) { return permission.level() <= level; }
}
