// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;

public class Level {
    private final MinecraftServer server;
    private final RegistryAccess registryAccess = new RegistryAccess();
    public final Map<BlockPos, Holder<?>> biomes = new HashMap<>();

    public Level(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    public RegistryAccess registryAccess() { return registryAccess; }
    /**
     * Unmapped positions give null; Minecraft always returns a biome.
     */
    public Holder<?> getBiome(BlockPos pos) { return biomes.get(pos); }
}
