// Stand-in for Minecraft's LightningBolt.
package net.minecraft;

public class class_1538 extends class_1297 {
    private int field_7185 = 2;

    public class_1538(class_1937 level, double x, double y, double z) { super(level, x, y, z); }
    public void method_5773() { field_7185--; }
}
