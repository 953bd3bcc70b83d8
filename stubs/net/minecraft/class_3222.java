// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

import net.minecraft.server.permissions.PermissionSet;

public class class_3222 extends class_1297 {
    private final PermissionSet permissions;

    public class_3222(class_1937 level, double x, double y, double z, PermissionSet permissions) {
        super(level, x, y, z);
        this.permissions = permissions;
    }

    /**
     * Fixed at construction, not looked up from the server.
     */
    public PermissionSet method_75004() { return permissions; }
    public class_1937 method_51469() { return method_73183(); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(method_23317()), (int) Math.floor(method_23318()), (int) Math.floor(method_23321())); }
}
