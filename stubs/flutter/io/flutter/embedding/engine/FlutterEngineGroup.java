/*
 * Stand-in for the Flutter embedding's engine group: makes the engines an application runs, each
 * started at the Dart entry point and route its options name (main and "/" when none is named).
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    private final Context context;

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext();
    }

    public FlutterEngine createAndRunEngine(Options options) {
        FlutterEngine engine = new FlutterEngine(options.context != null ? options.context : context);
        DartExecutor.DartEntrypoint entrypoint = options.entrypoint != null ? options.entrypoint : DartExecutor.DartEntrypoint.createDefault();
        engine.getDartExecutor().executeDartEntrypoint(entrypoint, options.initialRoute != null ? options.initialRoute : "/");
        return engine;
    }

    public static class Options {
        final Context context;
        DartExecutor.DartEntrypoint entrypoint;
        String initialRoute;

        public Options(Context context) {
            this.context = context;
        }

        public Options setDartEntrypoint(DartExecutor.DartEntrypoint entrypoint) {
            this.entrypoint = entrypoint;
            return this;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }
    }
}
