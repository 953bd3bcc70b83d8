/*
 * A listener list with one dispatcher. The invoker is built once around the live list, so with
 * factories that keep using that list, as every factory in this code does, listeners registered
 * later are still reached.
 */
package me.telnero.catoapi.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    /**
     * Runs listeners in registration order and returns the first interrupting result, skipping the
     * rest; an empty list or no interruption gives PASS.
     */
    public static <T> EventResult interruptible(List<T> listeners, Function<T, EventResult> call) {
        for (T listener : listeners) {
            EventResult result = call.apply(listener);
            if (result.interrupts()) return result;
        }
        return EventResult.PASS;
    }
}
