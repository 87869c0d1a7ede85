/*
 * Stand-in for the Flutter embedding's Dart executor: no Dart VM runs here, so this object is the
 * Dart side of the engine's channels. Native code sends to it and installs its handlers through
 * the BinaryMessenger; a caller standing in for the Dart code (a test, the launcher) calls a
 * native handler with callFromDart, which hands back the handler's reply, and reads what native
 * code sent to Dart with callsToDart.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> received = new HashMap<>();
    private DartEntrypoint entrypoint;
    private String initialRoute;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint, String initialRoute) {
        this.entrypoint = entrypoint;
        this.initialRoute = initialRoute;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler != null) {
            handlers.put(channel, handler);
        } else {
            handlers.remove(channel);
        }
    }

    /** The engine was destroyed: its native handlers are no longer called. */
    public synchronized void detach() {
        handlers.clear();
    }

    /** A call native code makes to Dart: kept, and acknowledged as Dart's handler would. */
    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        synchronized (this) {
            received.computeIfAbsent(channel, name -> new ArrayList<>()).add(call);
        }
        if (callback != null) {
            callback.success(null);
        }
    }

    /** Calls the native handler of the channel as the Dart code would; the reply it gets. */
    public Reply callFromDart(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        Reply reply = new Reply();
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** The calls native code has made to Dart on the channel, oldest first. */
    public synchronized List<MethodCall> callsToDart(String channel) {
        return new ArrayList<>(received.getOrDefault(channel, new ArrayList<>()));
    }

    /** The answer a native handler gives a call from Dart; answered stays false until it gives one. */
    public static final class Reply implements MethodChannel.Result {
        public boolean answered;
        public boolean implemented = true;
        public Object value;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            answered = true;
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answered = true;
            errorCode = code;
            errorMessage = message;
        }

        @Override
        public void notImplemented() {
            answered = true;
            implemented = false;
        }
    }

    /** Where the Dart code starts: a function of a bundle. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }
}
