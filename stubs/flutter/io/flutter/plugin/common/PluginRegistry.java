/*
 * Stand-in for the Flutter embedding's PluginRegistry (the engine is not served): the
 * permission-result listener a plugin registers with its activity binding.
 */
package io.flutter.plugin.common;

public interface PluginRegistry {
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
