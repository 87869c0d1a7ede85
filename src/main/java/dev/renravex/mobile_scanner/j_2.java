/*
 * The mobile_scanner plugin's scanner (the plugin is not served) under its short name: it holds
 * the barcode scanner its factory makes and hands each code its detector finds to the screen's
 * callback. After a code it waits (l, the scanner timeout) before it hands on the next one, so a
 * code held before the camera is read once.
 */
package dev.renravex.mobile_scanner;

import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.pririnex.smartq.scanandgo.DeferredRunnable;

import kotlin.jvm.functions.Function1;

public final class j_2 {
    /** How long after a code the scanner waits before the next one. */
    public static final long TIMEOUT_MILLIS = 1500;
    public final BarcodeScanner scanner;
    private final Function1<String, ?> onCode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Set while the scanner waits after a code. */
    public boolean l;

    public j_2(Function1<String, ?> onCode) {
        this.onCode = onCode;
        this.scanner = (BarcodeScanner) new ScannerFunctionAdapter(this, 0).invoke(null);
    }

    /** A code the detector found in a camera frame. */
    public void onBarcodeDetected(String code) {
        if (l) {
            return;
        }
        l = true;
        onCode.invoke(code);
        handler.postDelayed(new DeferredRunnable(this, 2), TIMEOUT_MILLIS);
    }
}
