// Stand-in for Minecraft's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final TextureManager textureManager = new TextureManager();
    /**
     * window stays null unless assigned, unlike a running client.
     */
    public Window window;
    public Player player;

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public TextureManager getTextureManager() { return textureManager; }
}
