/*
 * Checks the Fabric and NeoForge lookup helpers against one shared expected string. Each test
 * first fills the game with items, dimensions, advancements, biomes, structures and biome
 * positions, then joins the helpers' answers with spaces. SERVER is shared by both tests and finds
 * a profile name only for ALEX. The two tests differ only in the names of the game classes they
 * use.
 */
package me.telnero.catoapi.utils;

import static me.telnero.catoapi.utils.CatoUtils.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.util.*;

import net.minecraft.*;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.junit.jupiter.api.Test;

class CatoUtilsTest {
    static final UUID ALEX = new UUID(0, 1);
    /**
     * Pieces in order: the item is found; an unknown item gives AIR; the advancement is found;
     * then one dimension id and all dimension ids, the advancement ids, the biome at the player,
     * an empty id for an unkeyed biome, the biome ids and structure ids, one structure id, a known
     * player's name and, for an unknown UUID, the UUID text itself.
     */
    static final String EXPECTED = "true true true mymod:moon [minecraft:overworld, mymod:moon] [minecraft:story/root, mymod:first] minecraft:desert  "
            + "[minecraft:plains, minecraft:desert] [minecraft:village, mymod:tower] mymod:tower Alex 00000000-0000-0000-0000-000000000002";
    /**
     * The filter keeps the profile only when the requested id is ALEX, so any other UUID finds no
     * profile and falls back to its UUID text.
     */
    static final MinecraftServer SERVER = new MinecraftServer(new Services(id -> Optional.of(new GameProfile(id, "Alex")).filter(p -> id.equals(ALEX))));

    /**
     * A bare name such as desert parses into the minecraft namespace, which is why the expected
     * lists show minecraft:plains and minecraft:overworld.
     */
    static class_2960 id(String id) {
        return class_2960.method_60654(id);
    }

    @Test
    void fabricLookUps() {
        class_1792 gem = class_2378.method_10230(class_7923.field_41178, id("mymod:gem"), new class_1792());
        class_1937 level = new class_1937(false);
        class_3195 tower = new class_3195();
        // The dimension, advancement, biome and structure lists are expected in the order entries
        // are added here.
        for (String name : List.of("overworld", "mymod:moon")) SERVER.method_29435().add(new class_5321<>(id(name)));
        for (String name : List.of("story/root", "mymod:first")) SERVER.method_3851().put(id(name), new class_8779(id(name)));
        for (String name : List.of("plains", "desert")) class_2378.method_10230(level.method_30349().method_30530(class_7924.field_41236), id(name), name);
        class_2378.method_10230(level.method_30349().method_30530(class_7924.field_41246), id("village"), new class_3195());
        class_2378.method_10230(level.method_30349().method_30530(class_7924.field_41246), id("mymod:tower"), tower);
        // The player at (1.5, 64.2, -1.5) floors to block (1, 64, -2), so the player stands in the
        // desert.
        level.biomes.put(new class_2338(1, 64, -2), new class_6880.class_6883<>(new class_5321<>(id("desert")), "desert"));
        // A biome holder with no key gives an empty id, which is the double space in EXPECTED.
        level.biomes.put(new class_2338(5, 64, 5), new class_6880.class_6883<>(null, "unkeyed"));

        assertEquals(EXPECTED, (getItem("mymod:gem") == gem) + " " + (getItem("mymod:none") == class_1802.field_8162) + " "
                + (getAdv("mymod:first", SERVER) == SERVER.method_3851().method_12896(id("mymod:first"))) + " " + getDimId(new class_5321<>(id("mymod:moon"))) + " "
                + getDimIds(SERVER) + " " + getAdvIds(SERVER) + " " + getCurrentBiomeId(new class_3222(level, 1.5, 64.2, -1.5, null)) + " "
                + getCurrentBiomeId(new class_3222(level, 5, 64, 5, null)) + " " + getBiomeIds(level) + " " + getStructureIds(level) + " "
                + getStructureId(tower, level) + " " + getPlayerName(ALEX, SERVER) + " " + getPlayerName(new UUID(0, 2), SERVER));
    }

    static Identifier rl(String id) {
        return Identifier.parse(id);
    }

    @Test
    void neoforgeLookUps() {
        // Same setup under NeoForge names. Here the player is placed by BlockPos directly, at the
        // two biome positions.
        Item gem = Registry.register(BuiltInRegistries.ITEM, rl("mymod:gem"), new Item());
        Level level = new Level(SERVER);
        Structure tower = new Structure();
        for (String name : List.of("overworld", "mymod:moon")) SERVER.levelKeys().add(new ResourceKey<>(rl(name)));
        for (String name : List.of("story/root", "mymod:first")) SERVER.getAdvancements().put(rl(name), new AdvancementHolder(rl(name)));
        for (String name : List.of("plains", "desert")) Registry.register(level.registryAccess().lookupOrThrow(Registries.BIOME), rl(name), name);
        Registry.register(level.registryAccess().lookupOrThrow(Registries.STRUCTURE), rl("village"), new Structure());
        Registry.register(level.registryAccess().lookupOrThrow(Registries.STRUCTURE), rl("mymod:tower"), tower);
        level.biomes.put(new BlockPos(1, 64, -2), new Holder.Reference<>(new ResourceKey<>(rl("desert")), "desert"));
        level.biomes.put(new BlockPos(5, 64, 5), new Holder.Reference<>(null, "unkeyed"));

        assertEquals(EXPECTED, (CatoUtils_neoforge.getItem("mymod:gem") == gem) + " " + (CatoUtils_neoforge.getItem("mymod:none") == Items.AIR) + " "
                + (CatoUtils_neoforge.getAdv("mymod:first", SERVER) == SERVER.getAdvancements().get(rl("mymod:first"))) + " " + CatoUtils_neoforge.getDimId(new ResourceKey<>(rl("mymod:moon"))) + " "
                + CatoUtils_neoforge.getDimIds(SERVER) + " " + CatoUtils_neoforge.getAdvIds(SERVER) + " " + CatoUtils_neoforge.getCurrentBiomeId(new ServerPlayer(level, new BlockPos(1, 64, -2), null)) + " "
                + CatoUtils_neoforge.getCurrentBiomeId(new ServerPlayer(level, new BlockPos(5, 64, 5), null)) + " " + CatoUtils_neoforge.getBiomeIds(level) + " " + CatoUtils_neoforge.getStructureIds(level) + " "
                + CatoUtils_neoforge.getStructureId(tower, level) + " " + CatoUtils_neoforge.getPlayerName(ALEX, SERVER) + " " + CatoUtils_neoforge.getPlayerName(new UUID(0, 2), SERVER));
    }
}
