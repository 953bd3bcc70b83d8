// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        // Only air is registered here.
        class_2378.method_10230(field_41178, class_2960.method_60654("air"), class_1802.field_8162);
    }
}
