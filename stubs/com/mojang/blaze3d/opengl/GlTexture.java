// Stand-in for Minecraft's GlTexture: its GL id is its first instance field, as in the game.
package com.mojang.blaze3d.opengl;

import com.mojang.blaze3d.textures.GpuTexture;

public class GlTexture extends GpuTexture {
    protected final int id;
    private final int width;
    private final int height;

    public GlTexture(int id, int width, int height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public int glId() { return id; }
    public int getWidth(int mipLevel) { return width >> mipLevel; }
    public int getHeight(int mipLevel) { return height >> mipLevel; }
}
