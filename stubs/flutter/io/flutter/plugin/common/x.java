/*
 * Stand-in for the Flutter embedding's StringCodec under its short name: b is its instance, c
 * decodes a UTF-8 message.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class x {
    public static final x b = new x();

    public static String c(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
