/*
 * Stand-in for the Flutter engine's native bridge (the embedding is not served): no engine runs
 * here, so there are no fonts for it to prefetch.
 */
package io.flutter.embedding.engine;

public class FlutterJNI {
    /** The engine would load the platform's fonts ahead of its first frame; there is none. */
    public void prefetchDefaultFontManager() {
    }
}
