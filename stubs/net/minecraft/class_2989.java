// Stand-in for Minecraft's ServerAdvancementManager: the advancements put in it.
package net.minecraft;

import java.util.*;

public class class_2989 extends LinkedHashMap<class_2960, class_8779> {
    public class_8779 method_12896(class_2960 id) { return get(id); }
    public Collection<class_8779> method_12893() { return values(); }
}
