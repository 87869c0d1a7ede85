/*
 * Stand-in for the Flutter embedding's loader: there are no Dart assets to load, so starting it
 * only records that it was started, for the application it was started with.
 */
package io.flutter.embedding.engine.loader;

import android.content.Context;

public final class FlutterLoader {
    /** The engine's native bridge. */
    public final io.flutter.embedding.engine.FlutterJNI flutterJNI = new io.flutter.embedding.engine.FlutterJNI();
    private Context context;

    public void startInitialization(Context applicationContext) {
        context = applicationContext;
    }
}
