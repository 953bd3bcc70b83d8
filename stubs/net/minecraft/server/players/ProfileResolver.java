// Stand-in for Minecraft's ProfileResolver.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.*;

public interface ProfileResolver {
    Optional<GameProfile> fetchById(UUID id);

    default Optional<GameProfile> method_73290(UUID id) { return fetchById(id); }
}
