// Stand-in for Minecraft's RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static final GpuDevice DEVICE = new GpuDevice();

    /**
     * The game's getDevice throws until a device is set up; this one never does.
     */
    public static GpuDevice getDevice() { return DEVICE; }
}
