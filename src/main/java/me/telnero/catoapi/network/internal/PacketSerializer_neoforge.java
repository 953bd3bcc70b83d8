/*
 * Converts packets to bytes and back by reflection. encode writes each instance field of the
 * packet's own class, skipping static and transient ones. decode builds an instance through the
 * no-argument constructor and fills those same fields from the buffer. Both use fields, so they
 * line up only when both ends see the same field list in the same order. No type tags are written;
 * the declared field type alone decides how bytes are read.
 */
package me.telnero.catoapi.network.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;

public class PacketSerializer_neoforge {

    public static void encode(FriendlyByteBuf buf, Object packet) {
        try {
            for (Field field : fields(packet.getClass())) {
                write(buf, field.get(packet));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T decode(FriendlyByteBuf buf, Class<T> clazz) {
        try {
            // Any visibility works thanks to setAccessible, but a class lacking a no-argument
            // constructor, such as a record with components, fails here and surfaces as
            // IllegalStateException naming the class.
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            T packet = constructor.newInstance();
            for (Field field : fields(clazz)) {
                field.set(packet, read(buf, field.getType()));
            }
            return packet;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build packet " + clazz.getName(), e);
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Only fields declared on this class are used, so superclass fields are neither written
        // nor read.
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static void write(FriendlyByteBuf buf, Object value) {
        // Field.get boxes primitives, so dispatch is on the boxed type; an Integer 7 writes four
        // bytes and a Long eight. A null value matches no branch and throws, so every field must
        // be set before sending.
        if (value instanceof Integer v) buf.writeInt(v);
        else if (value instanceof Long v) buf.writeLong(v);
        else if (value instanceof Boolean v) buf.writeBoolean(v);
        else if (value instanceof Double v) buf.writeDouble(v);
        else if (value instanceof Float v) buf.writeFloat(v);
        else if (value instanceof Short v) buf.writeShort(v);
        else if (value instanceof Byte v) buf.writeByte(v);
        else if (value instanceof Character v) buf.writeChar(v);
        else if (value instanceof String v) buf.writeUtf(v);
        else if (value instanceof UUID v) buf.writeLong(v.getMostSignificantBits()).writeLong(v.getLeastSignificantBits());
        else if (value instanceof Enum<?> v) buf.writeInt(v.ordinal());
        else throw new IllegalArgumentException("Unsupported packet field value: " + value);
    }

    private static Object read(FriendlyByteBuf buf, Class<?> type) {
        if (type == int.class || type == Integer.class) return buf.readInt();
        if (type == long.class || type == Long.class) return buf.readLong();
        if (type == boolean.class || type == Boolean.class) return buf.readBoolean();
        if (type == double.class || type == Double.class) return buf.readDouble();
        if (type == float.class || type == Float.class) return buf.readFloat();
        if (type == short.class || type == Short.class) return buf.readShort();
        if (type == byte.class || type == Byte.class) return buf.readByte();
        if (type == char.class || type == Character.class) return buf.readChar();
        if (type == String.class) return buf.readUtf();
        // Java evaluates constructor arguments left to right, so the first long read is the most
        // significant half, matching the write order.
        if (type == UUID.class) return new UUID(buf.readLong(), buf.readLong());
        // Any type not matched above is taken as an enum. For enum {A, B, C}, a field holding C
        // writes 2 and reads back C. Reordering constants on one side changes what arrives, and an
        // out-of-range index throws.
        return type.getEnumConstants()[buf.readInt()];
    }
}
