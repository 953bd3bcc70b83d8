/*
 * Injects at the head of class_309.method_1466 and raises ClientRawInputEvent.KEY_PRESSED for
 * events of the client's own window. When a listener's result interrupts, the original method is
 * cancelled.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.client.ClientRawInputEvent;

import net.minecraft.class_11908;
import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public abstract class KeyboardHandlerMixin {
    @Inject(method = "method_1466", at = @At(value = "HEAD"), cancellable = true)
    private void onKeyPress(long windowPointer, int action, class_11908 keyEvent, CallbackInfo ci) {
        var client = class_310.method_1551();

        // avoiding events from other windows
        if (windowPointer != client.method_22683().method_4490()) return;

        // The key's name is looked up once here. It is sent along with the action and the three
        // component values of keyEvent.
        String name = class_3675.method_15985(keyEvent).method_1441();

        var state = ClientRawInputEvent.KEY_PRESSED.invoker().process(
                client, action, keyEvent.comp_4795(), keyEvent.comp_4796(), keyEvent.comp_4797(), name);

        // Cancelling at HEAD means the body of method_1466 does not run for this event.
        if (state.interrupts()) {
            ci.cancel();
        }
    }
}
