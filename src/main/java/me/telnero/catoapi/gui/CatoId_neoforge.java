/*
 * Wraps a caller-supplied texture id in a texture-manager entry that can be looked up by
 * Identifier. The method creates a fresh GPU texture and uses sun.misc.Unsafe to overwrite the
 * first non-static int field that reflection reports with the given id. It puts a view of that
 * texture into an otherwise empty AbstractTexture and registers it with the texture manager.
 * Results are kept per id in a static map, so a repeated id returns the same Identifier without
 * creating anything.
 */
package me.telnero.catoapi.gui;

import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.textures.TextureFormat;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import me.telnero.catoapi.utils.CatoResourceLocation_neoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.resources.Identifier;

import sun.misc.Unsafe;

public class CatoId_neoforge {
    /**
     * Maps each texture id to its registered Identifier. An entry is added only after registration
     * succeeds, so a failed attempt is retried on the next call. It is a plain HashMap with no
     * locking.
     */
    private static final Map<Integer, Identifier> textureCache = new HashMap<>();

    /**
     * Returns null for an id of zero or below, or when any step throws. A width or height of zero
     * or below becomes 256, so (7, 0, 64, start) makes a 256x64 texture. The cache is keyed on the
     * id alone, so once an id is cached, the width, height and start of later calls are ignored.
     */
    public static Identifier getOrCreateTextureIdentifier(int textureId, int width, int height, String start) {
        if (textureId <= 0) return null;

        Identifier identifier = textureCache.get(textureId);
        if (identifier == null) {
            identifier = CatoResourceLocation_neoforge.parse(start + textureId).getId();

            try {
                // The Unsafe instance is read from its private static field because the direct
                // field writes below need it.
                Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
                unsafeField.setAccessible(true);
                Unsafe unsafe = (Unsafe) unsafeField.get(null);

                GpuDevice gpuDevice = RenderSystem.getDevice();

                GpuTexture gpuTexture = gpuDevice.createTexture(
                        "WM_PVP_" + textureId,
                        4,
                        TextureFormat.RGBA8,
                        width > 0 ? width : 256,
                        height > 0 ? height : 256,
                        1,
                        1
                );

                // Usiamo la classe della texture appena creata per trovare il campo ID
                for (Field f : gpuTexture.getClass().getDeclaredFields()) {
                    if (f.getType() == int.class && !Modifier.isStatic(f.getModifiers())) {
                        long offset = unsafe.objectFieldOffset(f);
                        // Only the first matching field is written. If none matches, the texture
                        // keeps the value it was created with and no error is raised.
                        unsafe.putInt(gpuTexture, offset, textureId);
                        break;
                    }
                }

                GpuTextureView textureView = gpuDevice.createTextureView(gpuTexture);

                // The close() override does nothing.
                AbstractTexture abstractTexture = new AbstractTexture() {
                    @Override
                    public void close() {
                    }
                };

                // Only fields declared directly on AbstractTexture are searched. The view goes
                // into the first instance field whose type can hold a GpuTextureView.
                for (Field f : AbstractTexture.class.getDeclaredFields()) {
                    if (GpuTextureView.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        long offset = unsafe.objectFieldOffset(f);
                        unsafe.putObject(abstractTexture, offset, textureView);
                        break;
                    }
                }

                // Registration happens before caching, so an exception here leaves the id
                // uncached.
                Minecraft.getInstance().getTextureManager().register(identifier, abstractTexture);
                textureCache.put(textureId, identifier);

            } catch (Exception e) {
                // Failures are printed and turned into a null result instead of being thrown.
                e.printStackTrace();
                return null;
            }
        }
        return identifier;
    }
}
