/*
 * Stand-in for the Flutter embedding's BinaryMessenger.BinaryMessageHandler under its short name:
 * c is onMessage.
 */
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.h_2;

import java.nio.ByteBuffer;

public interface d_2 {
    void c(ByteBuffer message, h_2 reply);
}
