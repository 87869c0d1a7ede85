/*
 * Stand-in for the Flutter embedding's AccessibilityBridge: only its listener of accessibility
 * changes (accessibility enabled, touch exploration enabled).
 */
package io.flutter.view;

public final class AccessibilityBridge {
    public interface OnAccessibilityChangeListener {
        void onAccessibilityChanged(boolean accessibilityEnabled, boolean touchExplorationEnabled);
    }
}
