/*
 * Wraps a class_2960 and exposes its namespace, path and string form. Equality and hashing follow
 * the wrapped value, so wrappers around equal ids work as the same map key.
 */
package me.telnero.catoapi.utils;

import java.util.Objects;

import net.minecraft.class_2960;

public class CatoResourceLocation {
    private final class_2960 res;

    public CatoResourceLocation(String namespace, String path) {
        this.res = class_2960.method_60655(namespace, path);
    }

    public CatoResourceLocation(String id) {
        this.res = class_2960.method_60654(id);
    }

    public CatoResourceLocation(class_2960 res) {
        this.res = res;
    }

    public static CatoResourceLocation of(String namespace, String path) {
        return new CatoResourceLocation(namespace, path);
    }

    public static CatoResourceLocation of(String id) {
        return new CatoResourceLocation(id);
    }

    /**
     * Identical to of(String); both run the single-string constructor.
     */
    public static CatoResourceLocation parse(String id) {
        return new CatoResourceLocation(id);
    }

    /**
     * Unlike the constructor, returns null for null input rather than a wrapper that would throw
     * on getNamespace or getPath.
     */
    public static CatoResourceLocation of(class_2960 res) {
        return res == null ? null : new CatoResourceLocation(res);
    }

    public class_2960 getId() {
        return this.res;
    }

    public String getNamespace() {
        return this.res.method_12836();
    }

    public String getPath() {
        return this.res.method_12832();
    }

    @Override
    public String toString() {
        return this.res.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance never equals a plain wrapper.
        if (o == null || getClass() != o.getClass()) return false;
        CatoResourceLocation that = (CatoResourceLocation)o;
        return Objects.equals(this.res, that.res);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.res);
    }
}
