/*
 * Stand-in for the registrant the Flutter tools generate: it registers the app's Flutter plugins
 * with an engine. No plugin is built here, so there is none to register.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
