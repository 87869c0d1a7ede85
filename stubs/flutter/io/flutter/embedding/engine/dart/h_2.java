/*
 * Stand-in for the Flutter embedding's BinaryMessenger.BinaryReply under its short name.
 */
package io.flutter.embedding.engine.dart;

public interface h_2 {
}
