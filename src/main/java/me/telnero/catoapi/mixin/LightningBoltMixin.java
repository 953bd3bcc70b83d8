/*
 * Adds a server-side hook at the head of class_1538.method_5773. On the tick where field_7185
 * equals 2, it collects the entities in a box around the instance. It passes them, with the
 * instance and its method_73183 and method_73189 values, to LightningEvent.STRIKE. The injection
 * is not cancellable, so listeners only observe.
 */
package me.telnero.catoapi.mixin;

import java.util.List;

import me.telnero.catoapi.event.types.common.LightningEvent;

import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1538.class)
public abstract class LightningBoltMixin {

    @Shadow private int field_7185;

    @Inject(method = "method_5773", at = @At(value = "HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1538 instance = (class_1538) (Object) this;
        // preventing this from being run on the client
        if (instance.method_73183().method_8608()) return;

        // The check runs at HEAD, so it sees the value held before method_5773's own body runs
        // this tick.
        if (field_7185 == 2) {
            double range = 3.0D;

            // The box reaches 3 units out on every side and 9 above the position. For a position
            // of (10, 64, 10), it spans (7, 61, 7) to (13, 73, 13).
            class_238 bb = new class_238(instance.method_23317() - range, instance.method_23318() - range, instance.method_23321() - range, instance.method_23317() + range, instance.method_23318() + 6.0D + range, instance.method_23321() + range);

            // The instance itself is excluded, and only entities that pass class_1297::method_5805
            // are kept.
            List<class_1297> entities = instance.method_73183().method_8333(instance, bb, class_1297::method_5805);

            LightningEvent.STRIKE.invoker().process(instance, instance.method_73183(), instance.method_73189(), entities);
        }
    }
}
