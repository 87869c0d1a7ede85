/*
 * Stand-in: the Dart executor (DartExecutor) under the short name whose isolate channel the app's
 * merged handler (com.google.api.client.testing.http.apache.a_2, c) serves.
 */
package io.flutter.embedding.engine.dart;

public class b_2 extends DartExecutor {
}
