// Stand-in for Minecraft's KeyboardHandler.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.input.KeyEvent;

public class KeyboardHandler {
    public void keyPress(long window, int action, KeyEvent event) {
        // Only a press clicks here; Minecraft also tracks held and released keys.
        if (action == 1) KeyMapping.click(InputConstants.getKey(event));
    }
}
