// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_312 field_1729 = new class_312();
    /**
     * window stays null unless assigned.
     */
    public class_1041 window;

    public static class_310 method_1551() { return INSTANCE; }
    public class_1041 method_22683() { return window; }
}
