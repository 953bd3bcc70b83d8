/*
 * Permission tiers whose level is their declared position, ALL 0 through OWNER 4.
 */
package me.telnero.catoapi.permission;

public enum PermissionLevel {
    ALL,
    MODERATOR,
    GAMEMASTER,
    ADMIN,
    OWNER;

    public int getLevel() {
        return ordinal();
    }
}
