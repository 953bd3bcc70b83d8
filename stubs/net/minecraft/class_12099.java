// Stand-in for Minecraft's Permissions (intermediary names).
package net.minecraft;

import net.minecraft.server.permissions.Permissions;

public class class_12099 {
    public static final Permissions field_63209 = Permissions.COMMANDS_MODERATOR;
    public static final Permissions field_63210 = Permissions.COMMANDS_GAMEMASTER;
    public static final Permissions field_63211 = Permissions.COMMANDS_ADMIN;
    public static final Permissions field_63212 = Permissions.COMMANDS_OWNER;
}
