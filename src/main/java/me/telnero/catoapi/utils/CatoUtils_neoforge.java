/*
 * Static helpers over NeoForge's named registries: item lookup by id string, dimension,
 * advancement, biome and structure ids, and player names from UUIDs. String ids go through
 * CatoResourceLocation_neoforge, so they are parsed by Identifier.parse. Missing results mostly
 * fall back to defaults rather than null: Items.AIR, an empty string, or the UUID text. Each list
 * method builds a new list from its key stream, in stream order.
 */
package me.telnero.catoapi.utils;

import com.mojang.authlib.GameProfile;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public class CatoUtils_neoforge {

    /**
     * BuiltInRegistries.ITEM.get returns an Optional holder. An absent id such as
     * "minecraft:no_such_item" yields Items.AIR, and a bare "stone" is read as minecraft:stone.
     */
    public static Item getItem(String id) {
        CatoResourceLocation_neoforge res = new CatoResourceLocation_neoforge(id);
        Optional<Holder.Reference<Item>> opt = BuiltInRegistries.ITEM.get(res.getId());
        return opt.isPresent() ? opt.get().value() : Items.AIR;
    }

    public static String getDimId(ResourceKey<Level> dim) {
        return dim.identifier().toString();
    }

    public static Collection<CatoResourceLocation_neoforge> getDimIds(MinecraftServer server) {
        return server.levelKeys().stream()
                .map(k -> new CatoResourceLocation_neoforge(k.identifier()))
                .collect(Collectors.toList());
    }

    public static Object getAdv(String id, MinecraftServer server) {
        CatoResourceLocation_neoforge res = new CatoResourceLocation_neoforge(id);
        // The result is typed as Object, so callers must cast it.
        return server.getAdvancements().get(res.getId());
    }

    public static Collection<CatoResourceLocation_neoforge> getAdvIds(MinecraftServer server) {
        return server.getAdvancements().getAllAdvancements().stream()
                .map(a -> new CatoResourceLocation_neoforge(a.id()))
                .collect(Collectors.toList());
    }

    public static String getCurrentBiomeId(ServerPlayer player) {
        // unwrapKey is empty for a biome holder with no registry key, and that case becomes an
        // empty string.
        return player.level().getBiome(player.blockPosition()).unwrapKey()
                .map(k -> k.identifier().toString())
                .orElse("");
    }

    public static Collection<CatoResourceLocation_neoforge> getBiomeIds(Level level) {
        // lookupOrThrow throws if the level's registry access lacks the biome registry.
        return level.registryAccess().lookupOrThrow(Registries.BIOME).listElementIds()
                .map(k -> new CatoResourceLocation_neoforge(k.identifier()))
                .collect(Collectors.toList());
    }

    public static String getStructureId(Structure structure, Level level) {
        // Reverse lookup: finds the key under which this structure instance is registered in the
        // level's structure registry.
        return level.registryAccess().lookupOrThrow(Registries.STRUCTURE)
                .getKey(structure).toString();
    }

    public static Collection<CatoResourceLocation_neoforge> getStructureIds(Level level) {
        return level.registryAccess().lookupOrThrow(Registries.STRUCTURE).listElementIds()
                .map(k -> new CatoResourceLocation_neoforge(k.identifier()))
                .collect(Collectors.toList());
    }

    public static String getPlayerName(UUID uuid, MinecraftServer server) {
        // A UUID with no resolvable profile falls back to its own string form.
        return server.services().profileResolver().fetchById(uuid)
                .map(GameProfile::name)
                .orElse(uuid.toString());
    }

}
