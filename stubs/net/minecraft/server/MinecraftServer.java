// Stand-in for Minecraft's MinecraftServer, with its Mojang and intermediary member names.
package net.minecraft.server;

import java.util.*;

import net.minecraft.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Set<ResourceKey<Level>> levelKeys = new LinkedHashSet<>();
    /**
     * Kept apart from levelKeys here, while in Minecraft both names read the same levels.
     */
    private final Set<class_5321<class_1937>> levelKeysIntermediary = new LinkedHashSet<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final class_2989 advancementsIntermediary = new class_2989();
    private final Services services;

    public MinecraftServer(Services services) { this.services = services; }
    public Set<ResourceKey<Level>> levelKeys() { return levelKeys; }
    public Set<class_5321<class_1937>> method_29435() { return levelKeysIntermediary; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public class_2989 method_3851() { return advancementsIntermediary; }
    public Services services() { return services; }
    public Services method_73550() { return services; }
}
