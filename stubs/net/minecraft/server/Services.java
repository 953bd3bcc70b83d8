// Stand-in for Minecraft's Services (intermediary class_7497).
package net.minecraft.server;

import net.minecraft.server.players.ProfileResolver;

public record Services(ProfileResolver profileResolver) {
    public ProfileResolver comp_4624() { return profileResolver; }
}
