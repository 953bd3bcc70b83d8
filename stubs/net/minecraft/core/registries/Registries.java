// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;

public class Registries {
    public static final ResourceKey<Registry<Object>> BIOME = new ResourceKey<>(Identifier.parse("worldgen/biome"));
    public static final ResourceKey<Registry<Structure>> STRUCTURE = new ResourceKey<>(Identifier.parse("worldgen/structure"));
}
