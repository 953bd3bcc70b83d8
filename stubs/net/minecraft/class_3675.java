// Stand-in for Minecraft's InputConstants.
package net.minecraft;

public class class_3675 {
    public static class_306 method_15985(class_11908 event) { return new class_306(class_307.field_1668, event.comp_4795()); }

    public enum class_307 { field_1668 }

    public record class_306(class_307 type, int value) {
        /**
         * Matches Minecraft only for letter keys.
         */
        public String method_1441() { return "key.keyboard." + (char) Character.toLowerCase(value); }
    }
}
