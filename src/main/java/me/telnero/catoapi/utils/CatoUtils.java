/*
 * Static helpers that resolve string ids against game registries. They also turn dimensions,
 * advancements, biomes, structures and player UUIDs into ids, names or lists of
 * CatoResourceLocation. Lookups that can miss fall back to a default instead of null: a fixed
 * class_1802 item, an empty string, or the UUID text. Each list method maps a key stream into a
 * fresh list in stream order.
 */
package me.telnero.catoapi.utils;

import com.mojang.authlib.GameProfile;

import java.util.Collection;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3195;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class CatoUtils {

    /**
     * Wraps the id in a CatoResourceLocation, queries class_7923.field_41178 with its id, and
     * unwraps the holder through comp_349. An unknown id gives class_1802.field_8162 rather than
     * null.
     */
    public static class_1792 getItem(String id) {
        CatoResourceLocation res = new CatoResourceLocation(id);
        Optional<class_6880.class_6883<class_1792>> opt = class_7923.field_41178.method_10223(res.getId());
        return opt.isPresent() ? opt.get().comp_349() : class_1802.field_8162;
    }

    public static String getDimId(class_5321<class_1937> dim) {
        return dim.method_29177().toString();
    }

    public static Collection<CatoResourceLocation> getDimIds(MinecraftServer server) {
        return server.method_29435().stream()
                .map(k -> new CatoResourceLocation(k.method_29177()))
                .collect(Collectors.toList());
    }

    /**
     * The lookup result is returned as Object, so callers must cast it themselves.
     */
    public static Object getAdv(String id, MinecraftServer server) {
        CatoResourceLocation res = new CatoResourceLocation(id);
        return server.method_3851().method_12896(res.getId());
    }

    public static Collection<CatoResourceLocation> getAdvIds(MinecraftServer server) {
        return server.method_3851().method_12893().stream()
                .map(a -> new CatoResourceLocation(a.comp_1919()))
                .collect(Collectors.toList());
    }

    public static String getCurrentBiomeId(class_3222 player) {
        // When the holder at the player's position yields no key, the result is an empty string,
        // not null.
        return player.method_51469().method_23753(player.method_24515()).method_40230()
                .map(k -> k.method_29177().toString())
                .orElse("");
    }

    public static Collection<CatoResourceLocation> getBiomeIds(class_1937 level) {
        return level.method_30349().method_30530(class_7924.field_41236).method_46754()
                .map(k -> new CatoResourceLocation(k.method_29177()))
                .collect(Collectors.toList());
    }

    public static String getStructureId(class_3195 structure, class_1937 level) {
        return level.method_30349().method_30530(class_7924.field_41246)
                .method_10221(structure).toString();
    }

    public static Collection<CatoResourceLocation> getStructureIds(class_1937 level) {
        return level.method_30349().method_30530(class_7924.field_41246).method_46754()
                .map(k -> new CatoResourceLocation(k.method_29177()))
                .collect(Collectors.toList());
    }

    public static String getPlayerName(UUID uuid, MinecraftServer server) {
        // If the lookup finds no profile, the UUID's own string form is returned, so the result is
        // never null.
        return server.method_73550().comp_4624().method_73290(uuid)
                .map(GameProfile::name)
                .orElse(uuid.toString());
    }

}
