/*
 * Marks a packet-class method to run when that packet arrives on the given side.
 */
package me.telnero.catoapi.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import me.telnero.catoapi.network.PacketTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PacketHandler {
    PacketTarget target();
}
