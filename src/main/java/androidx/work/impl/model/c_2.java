/*
 * A merged holder under a short name: c is the captured object (Crashlytics' controller for the
 * send-reports continuation of com.google.api.client.testing.http.apache.a_2).
 */
package androidx.work.impl.model;

public final class c_2 {
    public final Object c;

    public c_2(Object c) {
        this.c = c;
    }
}
