/*
 * Which side a packet or handler serves: client, server, or both.
 */
package me.telnero.catoapi.network;

public enum PacketTarget {
    CLIENT,
    SERVER,
    BIDIRECTIONAL
}
