/*
 * Stand-in for ML Kit's barcode scanner factory (an ML Kit component, not served) under its short
 * name: a builds a scanner for the given options.
 */
package com.google.mlkit.vision.barcode.internal;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

public final class c_2 {
    public BarcodeScanner a(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
