/*
 * Stand-in for ML Kit's BarcodeScanner (not served): a scanner for the formats of its options.
 * There is no camera nor detector here to scan with.
 */
package com.google.mlkit.vision.barcode;

public final class BarcodeScanner {
    public final BarcodeScannerOptions options;

    public BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }
}
