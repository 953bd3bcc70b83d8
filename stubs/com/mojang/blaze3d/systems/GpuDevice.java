// Stand-in for Minecraft's GPU device.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.opengl.GlTexture;
import com.mojang.blaze3d.textures.*;

public class GpuDevice {
    private int nextId = 1;

    /**
     * Makes no GPU texture: ids count up from 1, and format, usage and mip levels are ignored.
     */
    public GpuTexture createTexture(String label, int usage, TextureFormat format, int width, int height, int depthOrLayers, int mipLevels) { return new GlTexture(nextId++, width, height); }
    public GpuTextureView createTextureView(GpuTexture texture) { return new GpuTextureView(texture); }
}
