// Stand-in for Minecraft's KeyboardHandler.
package net.minecraft;

public class class_309 {
    /**
     * Only clicks the mapping on press, skipping Minecraft's other key handling.
     */
    public void method_1466(long window, int action, class_11908 event) {
        if (action == 1) class_304.method_1420(class_3675.method_15985(event));
    }
}
