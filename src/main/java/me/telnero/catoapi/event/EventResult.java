/*
 * The answer a listener returns; interrupts() is true only for INTERRUPT.
 */
package me.telnero.catoapi.event;

public enum EventResult {
    PASS,
    INTERRUPT;

    public boolean interrupts() {
        return this == INTERRUPT;
    }
}
