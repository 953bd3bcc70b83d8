// Stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;

import net.minecraft.resources.Identifier;

public class TextureManager extends HashMap<Identifier, AbstractTexture> {
    public void register(Identifier id, AbstractTexture texture) { put(id, texture); }
    /**
     * Null if absent; Minecraft loads it.
     */
    public AbstractTexture getTexture(Identifier id) { return get(id); }
}
