// Stand-in for Minecraft's Registries.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<Object>> field_41236 = new class_5321<>(class_2960.method_60654("worldgen/biome"));
    public static final class_5321<class_2378<class_3195>> field_41246 = new class_5321<>(class_2960.method_60654("worldgen/structure"));
}
