// Stand-in for Minecraft's MouseHandler.
package net.minecraft;

public class class_312 {
    public double xpos;
    public double ypos;
    public double scrolled;
    public int pressed;

    public double method_1603() { return xpos; }
    public double method_1604() { return ypos; }
    /**
     * Just sums yOffset, ignoring Minecraft's scroll handling.
     */
    public void method_1598(long window, double xOffset, double yOffset) { scrolled += yOffset; }

    public void method_1601(long window, class_11910 button, int action) {
        if (action == 1) pressed++;
    }
}
