/*
 * Stand-in for the Flutter embedding's binary messenger: the way native code reaches the Dart side
 * of a channel. No codec is needed here, so calls travel as MethodCall objects.
 */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result callback);

    /** Handles the messages that arrive on a channel. */
    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** Where a handler's reply to a message goes. */
    interface BinaryReply {
    }
}
