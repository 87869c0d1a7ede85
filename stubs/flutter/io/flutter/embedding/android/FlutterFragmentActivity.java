/*
 * Stand-in for the Flutter embedding's host activity: a FragmentActivity that finds its engine
 * (provideFlutterEngine, else the cached engine of getCachedEngineId, else a new one) and shows a
 * plain view where the Flutter UI would be drawn, since no Dart code runs here.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = provideFlutterEngine(this);
        if (engine == null && getCachedEngineId() != null) {
            engine = FlutterEngineCache.getInstance().get(getCachedEngineId());
        }
        if (engine == null) {
            engine = new FlutterEngine(this);
        }
        FrameLayout flutterView = new FrameLayout(this);
        TextView text = new TextView(this);
        text.setText("Flutter UI (engine stand-in)");
        text.setGravity(Gravity.CENTER);
        flutterView.addView(text, new FrameLayout.LayoutParams(-1, -1));
        setContentView(flutterView);
    }

    public String getCachedEngineId() {
        return null;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }
}
