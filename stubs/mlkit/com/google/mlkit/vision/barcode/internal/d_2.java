/*
 * Stand-in for ML Kit's default barcode options holder (not served) under its short name: g
 * looks for every format.
 */
package com.google.mlkit.vision.barcode.internal;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public final class d_2 {
    public static final BarcodeScannerOptions g = new BarcodeScannerOptions(0);

    private d_2() {
    }
}
