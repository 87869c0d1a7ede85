/*
 * Stand-in for Crashlytics' CrashlyticsController (not served), with what the send-reports
 * continuation calls: a (logAnalyticsAppExceptionEvents), m (the reporting coordinator), e (the
 * background worker's executor holder) and r (unsentReportsHandled).
 */
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class k_2 {
    public final Coordinator m = new Coordinator();
    public final Worker e;
    public final TaskCompletionSource<Object> r = new TaskCompletionSource<>();
    public final List<String> appExceptionEvents = new ArrayList<>();

    public k_2(Executor executor) {
        this.e = new Worker(executor);
    }

    /** logAnalyticsAppExceptionEvents: the events of the reports still to send. */
    public static void a(k_2 controller) {
        controller.appExceptionEvents.addAll(controller.m.unsent);
        Log.d("FirebaseCrashlytics", "Logged app exception events: " + controller.m.unsent);
    }

    /** The session reporting coordinator: f sends the unsent reports on an executor. */
    public static final class Coordinator {
        public final List<String> unsent = new ArrayList<>();
        public final List<String> sent = new ArrayList<>();

        public void f(Executor executor, String sessionId) {
            executor.execute(() -> {
                sent.addAll(unsent);
                unsent.clear();
            });
        }
    }

    /** The background worker: a is its executor. */
    public static final class Worker {
        public final Executor a;

        Worker(Executor executor) {
            this.a = executor;
        }
    }
}
