/*
 * Immutable wrapper around one Identifier. It is built from a namespace and a path, from a single
 * id string through Identifier.parse, or from an existing Identifier. The accessors, toString,
 * equals and hashCode all delegate to the wrapped value, so two wrappers of the same id compare
 * equal and hash alike.
 */
package me.telnero.catoapi.utils;

import java.util.Objects;

import net.minecraft.resources.Identifier;

public class CatoResourceLocation_neoforge {
    private final Identifier res;

    public CatoResourceLocation_neoforge(String namespace, String path) {
        this.res = Identifier.fromNamespaceAndPath(namespace, path);
    }

    public CatoResourceLocation_neoforge(String id) {
        this.res = Identifier.parse(id);
    }

    public CatoResourceLocation_neoforge(Identifier res) {
        this.res = res;
    }

    public static CatoResourceLocation_neoforge of(String namespace, String path) {
        return new CatoResourceLocation_neoforge(namespace, path);
    }

    public static CatoResourceLocation_neoforge of(String id) {
        return new CatoResourceLocation_neoforge(id);
    }

    /**
     * Same as of(String): both parse the string, so "stone" yields minecraft:stone.
     */
    public static CatoResourceLocation_neoforge parse(String id) {
        return new CatoResourceLocation_neoforge(id);
    }

    public static CatoResourceLocation_neoforge of(Identifier res) {
        // Null in gives null out here, unlike the constructor, which stores null as given.
        return res == null ? null : new CatoResourceLocation_neoforge(res);
    }

    public Identifier getId() {
        return this.res;
    }

    public String getNamespace() {
        return this.res.getNamespace();
    }

    public String getPath() {
        return this.res.getPath();
    }

    @Override
    public String toString() {
        return this.res.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals a plain instance.
        if (o == null || getClass() != o.getClass()) return false;
        CatoResourceLocation_neoforge that = (CatoResourceLocation_neoforge)o;
        return Objects.equals(this.res, that.res);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.res);
    }
}
