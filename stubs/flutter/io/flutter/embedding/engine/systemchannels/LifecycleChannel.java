/*
 * Stand-in for the Flutter embedding's lifecycle channel: tells the Dart side, over the
 * "flutter/lifecycle" channel, the state the host reports.
 */
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

public class LifecycleChannel {
    private final BinaryMessenger messenger;

    public LifecycleChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void appIsInactive() {
        messenger.send("flutter/lifecycle", new MethodCall("AppLifecycleState.inactive", null), null);
    }

    public void appIsResumed() {
        messenger.send("flutter/lifecycle", new MethodCall("AppLifecycleState.resumed", null), null);
    }
}
