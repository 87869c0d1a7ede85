/*
 * Stand-in for the Flutter loader's start-up step (the embedding is not served) under its short
 * name: b is the loader it starts.
 */
package io.flutter.embedding.engine.loader;

public final class b_2 {
    public final FlutterLoader b;

    public b_2(FlutterLoader b) {
        this.b = b;
    }
}
