// Stand-in for Minecraft's ServerAdvancementManager: the advancements put in it.
package net.minecraft.server;

import java.util.*;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

public class ServerAdvancementManager extends LinkedHashMap<Identifier, AdvancementHolder> {
    public Collection<AdvancementHolder> getAllAdvancements() { return values(); }
}
