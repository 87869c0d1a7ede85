/*
 * Stand-in for a Flutter renderer callback (the embedding is not served) under its short name; no
 * frames are rendered here.
 */
package io.flutter.embedding.engine.renderer;

public final class j_2 {
}
