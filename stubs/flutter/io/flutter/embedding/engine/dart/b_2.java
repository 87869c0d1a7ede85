/*
 * Stand-in for the Flutter embedding's DartExecutor under its short name (the engine is not
 * served): the executor whose isolate channel the app's handler serves.
 */
package io.flutter.embedding.engine.dart;

public class b_2 {
}
