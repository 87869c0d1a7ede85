/*
 * Stand-in for the Flutter embedding's AccessibilityBridge.OnAccessibilityChangeListener: a is
 * onAccessibilityChanged(accessibility enabled, touch exploration enabled).
 */
package io.flutter.view;

public interface k_2 {
    void a(boolean accessibilityEnabled, boolean touchExplorationEnabled);
}
