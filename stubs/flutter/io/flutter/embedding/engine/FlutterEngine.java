/*
 * Stand-in for the Flutter embedding's engine: no Dart VM runs here. It holds the Dart side's end
 * of the app's channels (its DartExecutor) and the lifecycle channel the host reports to.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel(dartExecutor);

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    /** Stops the engine: the Dart side can call no native handler any more. */
    public void destroy() {
        dartExecutor.detach();
    }
}
