/*
 * Stand-in for the Flutter embedding's old FlutterView (io.flutter.view, the Flutter engine that
 * no registry serves): V1 tells that it renders in software, Q2 is a constant its accessibility
 * listener reads.
 */
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterView extends SurfaceView {
    public static int Q2;
    public boolean V1;

    public FlutterView(Context context) {
        super(context);
    }
}
