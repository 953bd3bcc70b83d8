/*
 * Hooks the head of KeyboardHandler.keyPress and forwards each key event from the client's own
 * window to ClientRawInputEvent_neoforge.KEY_PRESSED. The event carries the key code, scancode,
 * modifiers and the key's name from InputConstants. If the combined listener result interrupts,
 * the rest of keyPress is skipped.
 */
package me.telnero.catoapi.mixin;

import com.mojang.blaze3d.platform.InputConstants;

import me.telnero.catoapi.event.EventResult;
import me.telnero.catoapi.event.types.client.ClientRawInputEvent_neoforge;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.input.KeyEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public abstract class KeyboardHandlerMixin_neoforge {
    @Inject(method = "keyPress", at = @At(value = "HEAD"), cancellable = true)
    private void onKeyPress(long windowPointer, int action, KeyEvent keyEvent, CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();

        // avoiding events from other windows
        if (windowPointer != client.getWindow().handle()) return;

        String name = InputConstants.getKey(keyEvent).getName();

        // The action is passed through unfiltered, so listeners see every action value, not only
        // presses.
        EventResult state = ClientRawInputEvent_neoforge.KEY_PRESSED.invoker().process(
                client, action, keyEvent.key(), keyEvent.scancode(), keyEvent.modifiers(), name);

        // Cancelling at HEAD skips the whole body of keyPress for this event.
        if (state.interrupts()) {
            ci.cancel();
        }
    }
}
