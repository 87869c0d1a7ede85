/*
 * Stand-in for ML Kit's BarcodeScannerOptions (not served): the barcode formats to look for, 0 for
 * all of them.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {
    public final int formats;

    public BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }
}
