/*
 * Forwards mouse scrolls and button events with action 1 from the client's own window into
 * ClientRawInputEvent. They become MOUSE_SCROLLED, MOUSE_CLICKED_PRE and MOUSE_CLICKED_POST, with
 * the cursor position rescaled by a ratio of two window values. The scroll and pre-click hooks can
 * cancel the handler. The post-click hook runs at return and its result is ignored.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.client.ClientRawInputEvent;

import net.minecraft.class_11910;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseHandlerMixin {

    @Inject(method = "method_1598", at = @At(value = "HEAD"), cancellable = true)
    private void onScroll(long windowPointer, double xOffset, double yOffset, CallbackInfo ci) {
        var client = class_310.method_1551();

        // avoiding events from other windows
        if (windowPointer != client.method_22683().method_4490()) return;

        // The x value is field_1729.method_1603() times the window's method_4486 divided by its
        // method_4489. For example, 800 with values 400 and 800 gives 400. The y value uses
        // method_4502 and method_4506 the same way.
        double x = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4489();
        double y = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4506();

        // The scroll offsets are passed unchanged; only the cursor position is rescaled.
        var state = ClientRawInputEvent.MOUSE_SCROLLED.invoker().process(client, x, y, xOffset, yOffset);

        if (state.interrupts()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_1601", at = @At(value = "HEAD"), cancellable = true)
    private void onPressPre(long windowPointer, class_11910 mouseButtonInfo, int action, CallbackInfo ci) {
        var client = class_310.method_1551();

        // Unlike the scroll hook, this also drops every action other than 1, so only that action
        // value reaches listeners.
        if (windowPointer != client.method_22683().method_4490() || action != 1) return;

        double x = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4489();
        double y = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4506();

        var state = ClientRawInputEvent.MOUSE_CLICKED_PRE.invoker().process(client, x, y, mouseButtonInfo.comp_4801());

        // Cancelling at HEAD returns from method_1601 before its original return points, so the
        // RETURN hook below does not fire for that call.
        if (state.interrupts()) {
            ci.cancel();
        }
    }

    /**
     * Runs when method_1601 returns and uses the same window and action filter, so listeners see
     * the click after the handler has processed it.
     */
    @Inject(method = "method_1601", at = @At(value = "RETURN"), cancellable = false)
    private void onPressPost(long windowPointer, class_11910 mouseButtonInfo, int action, CallbackInfo ci) {
        var client = class_310.method_1551();

        if (windowPointer != client.method_22683().method_4490() || action != 1) return;

        double x = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4489();
        double y = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4506();

        ClientRawInputEvent.MOUSE_CLICKED_POST.invoker().process(client, x, y, mouseButtonInfo.comp_4801());
    }
}
