/*
 * A lightning-strike notification carrying the bolt, its level, a position and an entity list.
 */
package me.telnero.catoapi.event.types.common;

import java.util.List;

import me.telnero.catoapi.event.Event;

import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class LightningEvent {
    /**
     * Every listener runs and none can cancel; each gets the same list instance, so a change made
     * by one is seen by the next.
     */
    public static final Event<Strike> STRIKE = new Event<>(listeners -> (bolt, level, pos, entities) ->
            listeners.forEach(l -> l.process(bolt, level, pos, entities)));

    @FunctionalInterface
    public interface Strike {
        void process(class_1538 bolt, class_1937 level, class_243 pos, List<class_1297> entities);
    }
}
