// Stand-in for Minecraft's AbstractTexture.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuTextureView;

public abstract class AbstractTexture implements AutoCloseable {
    protected GpuTextureView textureView;

    /**
     * Returns null if unset, where Minecraft throws.
     */
    public GpuTextureView getTextureView() { return textureView; }
}
