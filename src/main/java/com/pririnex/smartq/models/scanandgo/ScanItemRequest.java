/*
 * Asks the server for the dishes a scanned code (a barcode or QR code, by type) stands for in a
 * food court. The constructor takes its arguments as Kotlin callers' default-argument form does:
 * the callers leave the last three to their defaults (mask bits 8, 16 and 32).
 */
package com.pririnex.smartq.models.scanandgo;

import com.pririnex.smartq.models.BaseRequest;

public final class ScanItemRequest extends BaseRequest {
    public final String foodcourtid;
    public final String code;
    public final String type;

    public ScanItemRequest(String foodcourtid, String code, String type, Object fourth, Object fifth, Object sixth, int mask, Object marker) {
        this.foodcourtid = foodcourtid;
        this.code = code;
        this.type = type;
    }
}
