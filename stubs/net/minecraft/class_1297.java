// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    private final class_1937 level;
    private final class_243 pos;
    private boolean removed;

    public class_1297(class_1937 level, double x, double y, double z) {
        this.level = level;
        this.pos = new class_243(x, y, z);
    }

    public class_1937 method_73183() { return level; }
    public double method_23317() { return pos.x(); }
    public double method_23318() { return pos.y(); }
    public double method_23321() { return pos.z(); }
    public class_243 method_73189() { return pos; }
    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; }
}
