/*
 * Stand-in for the Flutter embedding's activity plugin binding under its short name: b holds the
 * plugins' permission-result listeners.
 */
package io.flutter.embedding.engine;

import io.flutter.plugin.common.PluginRegistry;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    public final Set<PluginRegistry.RequestPermissionsResultListener> b = new HashSet<>();
}
