/*
 * Keeps a static registry of annotated packet classes, keyed both by class and by Identifier, and
 * routes them through whichever NetworkPlatform_neoforge has been set. register reads each class's
 * @CatoPacket id and target, collects its @PacketHandler methods, and, when a platform is already
 * set, registers a receiver that decodes the bytes into a packet instance and calls the handlers
 * matching the receiving side. The send methods look a packet up by its exact class, encode it
 * into a fresh buffer and pass the id and buffer to the platform. setPlatform has to come before
 * register, or receivers for those classes are never registered.
 */
package me.telnero.catoapi.network;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.CatoAPI_neoforge;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;
import me.telnero.catoapi.network.internal.PacketSerializer_neoforge;
import me.telnero.catoapi.network.platform.NetworkPlatform_neoforge;
import me.telnero.catoapi.utils.CatoResourceLocation_neoforge;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class CatoNetwork_neoforge {

    /**
     * While null, register records classes without registering receivers, and every send method
     * returns silently.
     */
    private static NetworkPlatform_neoforge platform;
    /**
     * Used for sending and keyed by exact runtime class; registering the same class again replaces
     * its earlier entry.
     */
    private static final Map<Class<?>, CatoPacketInfo_neoforge> REGISTRATION_BY_CLASS = new HashMap<>();
    private static final Map<Identifier, CatoPacketInfo_neoforge> REGISTRATION_BY_ID = new HashMap<>();

    private static class CatoPacketInfo_neoforge {
        final Class<?> clazz;
        final CatoPacket annotation;
        final Identifier id;
        final List<HandlerMethodInfo_neoforge> handlers = new ArrayList<>();

        CatoPacketInfo_neoforge(Class<?> clazz, CatoPacket annotation, Identifier id) {
            this.clazz = clazz;
            this.annotation = annotation;
            this.id = id;
        }
    }

    private static class HandlerMethodInfo_neoforge {
        final Method method;
        final PacketHandler annotation;

        HandlerMethodInfo_neoforge(Method method, PacketHandler annotation) {
            this.method = method;
            this.annotation = annotation;
        }
    }

    public static void setPlatform(NetworkPlatform_neoforge netPlatform) {
        platform = netPlatform;
    }

    public static NetworkPlatform_neoforge getPlatform() {
        return platform;
    }

    public static void register(Class<?>... packetClasses) {
        for (Class<?> clazz : packetClasses) {
            CatoPacket annotation = clazz.getAnnotation(CatoPacket.class);
            if (annotation == null) {
                throw new IllegalArgumentException("Class " + clazz.getName() + " missing @CatoPacket");
            }

            // The annotation's id string is parsed into the Identifier that serves both as map key
            // and as the payload id on the wire.
            Identifier loc = CatoResourceLocation_neoforge.parse(annotation.id()).getId();
            CatoPacketInfo_neoforge info = new CatoPacketInfo_neoforge(clazz, annotation, loc);

            // Only methods declared on the class itself are scanned, so inherited handlers are not
            // collected; setAccessible lets private handlers be invoked.
            for (Method m : clazz.getDeclaredMethods()) {
                PacketHandler handlerAnn = m.getAnnotation(PacketHandler.class);
                if (handlerAnn != null) {
                    m.setAccessible(true);
                    info.handlers.add(new HandlerMethodInfo_neoforge(m, handlerAnn));
                }
            }

            REGISTRATION_BY_CLASS.put(clazz, info);
            REGISTRATION_BY_ID.put(loc, info);

            if (platform != null) {
                // The receiver decodes a new instance of clazz and derives the side from the
                // context, so a packet arriving on the client dispatches with side CLIENT.
                platform.registerReceiver(loc, annotation.target(), (buf, context) -> {
                    Object packetInstance = PacketSerializer_neoforge.decode(buf, clazz);
                    PacketTarget side = context.isClient() ? PacketTarget.CLIENT : PacketTarget.SERVER;
                    invokeHandlers(info, side, packetInstance, context);
                });
            }
        }
    }

    private static void invokeHandlers(CatoPacketInfo_neoforge info, PacketTarget side, Object packet, PacketContext_neoforge context) {
        for (HandlerMethodInfo_neoforge handlerInfo : info.handlers) {
            PacketTarget handlerTarget = handlerInfo.annotation.target();
            // A handler runs if its target is BIDIRECTIONAL or equals the receiving side; on the
            // server (side SERVER) a handler marked CLIENT is skipped, while one marked SERVER or
            // BIDIRECTIONAL runs.
            if (handlerTarget != PacketTarget.BIDIRECTIONAL && handlerTarget != side) continue;

            try {
                Method m = handlerInfo.method;
                // Instance handlers are called on the decoded packet itself, static ones with no
                // receiver object.
                Object targetInstance = Modifier.isStatic(m.getModifiers()) ? null : packet;

                // With one parameter, the context is passed if that parameter's type accepts
                // PacketContext_neoforge, otherwise the packet.
                if (m.getParameterCount() == 1) {
                    Class<?> p0 = m.getParameterTypes()[0];
                    if (PacketContext_neoforge.class.isAssignableFrom(p0)) {
                        m.invoke(targetInstance, context);
                    } else {
                        m.invoke(targetInstance, packet);
                    }
                } else if (m.getParameterCount() == 2) {
                    // With two parameters, the first parameter's type decides the order: context
                    // then packet, or packet then context.
                    Class<?> p0 = m.getParameterTypes()[0];
                    if (PacketContext_neoforge.class.isAssignableFrom(p0)) {
                        m.invoke(targetInstance, context, packet);
                    } else {
                        m.invoke(targetInstance, packet, context);
                    }
                } else {
                    // Any other parameter count is invoked with no arguments; a handler taking
                    // three or more parameters then throws and ends up in the catch below.
                    m.invoke(targetInstance);
                }
            } catch (Exception e) {
                // A failing handler is logged with the packet's annotation id, and the loop goes
                // on to the remaining handlers.
                CatoAPI_neoforge.LOG.error("Error executing @PacketHandler for " + info.annotation.id(), e);
            }
        }
    }

    public static void sendToServer(Object packet) {
        // With no platform set, this returns before the packet is looked up or encoded.
        if (platform == null) return;
        // Throws for a null packet or an unregistered class before any buffer is created.
        CatoPacketInfo_neoforge info = getInfo(packet);
        FriendlyByteBuf buf = createBuffer();
        PacketSerializer_neoforge.encode(buf, packet);
        platform.sendToServer(info.id, buf);
    }

    public static void sendToPlayer(ServerPlayer player, Object packet) {
        if (platform == null) return;
        CatoPacketInfo_neoforge info = getInfo(packet);
        FriendlyByteBuf buf = createBuffer();
        PacketSerializer_neoforge.encode(buf, packet);
        platform.sendToPlayer(player, info.id, buf);
    }

    public static void sendToAllPlayers(Iterable<ServerPlayer> players, Object packet) {
        if (platform == null) return;
        CatoPacketInfo_neoforge info = getInfo(packet);
        FriendlyByteBuf buf = createBuffer();
        PacketSerializer_neoforge.encode(buf, packet);
        platform.sendToAllPlayers(players, info.id, buf);
    }

    private static CatoPacketInfo_neoforge getInfo(Object packet) {
        if (packet == null) throw new IllegalArgumentException("Packet cannot be null");
        // The lookup is by exact class, so a subclass of a registered packet class is reported as
        // not registered.
        CatoPacketInfo_neoforge info = REGISTRATION_BY_CLASS.get(packet.getClass());
        if (info == null) {
            throw new IllegalStateException("Packet class " + packet.getClass().getName() + " not registered");
        }
        return info;
    }

    private static FriendlyByteBuf createBuffer() {
        // A fresh unpooled, growable heap buffer per send; NeoForgeNetworkPlatform copies its
        // readable bytes out before sending.
        return new FriendlyByteBuf(Unpooled.buffer());
    }
}
