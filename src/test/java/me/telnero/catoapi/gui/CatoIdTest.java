/*
 * Checks that getOrCreateTextureIdentifier registers an Identifier, named from the prefix plus the
 * GL id, with the game's texture manager. It gives back the same Identifier on repeat calls and
 * refuses id 0.
 */
package me.telnero.catoapi.gui;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.opengl.GlTexture;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class CatoIdTest {
    /**
     * Formats the id, the GL id of the texture behind it and its level-0 size, for example
     * mymod:tex_41 41 64x32.
     */
    static String registered(Identifier id) {
        GlTexture texture = (GlTexture) Minecraft.getInstance().getTextureManager().getTexture(id).getTextureView().texture();
        return id + " " + texture.glId() + " " + texture.getWidth(0) + "x" + texture.getHeight(0);
    }

    @Test
    void eachTextureIdGetsOneRegisteredIdentifierWrappingIt() {
        Identifier first = CatoId_neoforge.getOrCreateTextureIdentifier(41, 64, 32, "mymod:tex_");
        var texture = Minecraft.getInstance().getTextureManager().getTexture(first);

        assertEquals("mymod:tex_41 41 64x32", registered(first));
        // A width and height of 0 give a 256x256 texture.
        assertEquals("mymod:tex_42 42 256x256", registered(CatoId_neoforge.getOrCreateTextureIdentifier(42, 0, 0, "mymod:tex_")));
        // Repeating the call returns the same Identifier and leaves the registered texture object
        // in place.
        assertSame(first, CatoId_neoforge.getOrCreateTextureIdentifier(41, 64, 32, "mymod:tex_"));
        assertSame(texture, Minecraft.getInstance().getTextureManager().getTexture(first));
        // GL id 0 gets null instead of an Identifier.
        assertNull(CatoId_neoforge.getOrCreateTextureIdentifier(0, 64, 32, "mymod:tex_"));
    }
}
