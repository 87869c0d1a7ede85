/*
 * Stand-in for the Flutter embedding's platform-view controller (not served): no Flutter frame is
 * drawn here, so there are no platform views to compose into one.
 */
package io.flutter.plugin.platform;

public class PlatformViewsController {
    /** The end of a frame: the platform views would be composed into it. */
    public void h(boolean composed) {
    }
}
