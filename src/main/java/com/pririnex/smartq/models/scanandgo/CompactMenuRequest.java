/*
 * Asks the server for a food court's short menu, with the items of the user's cart. The
 * constructor takes its arguments as Kotlin callers' default-argument form does: the callers leave
 * the second to fourth to their defaults (mask bits 2, 4 and 8).
 */
package com.pririnex.smartq.models.scanandgo;

import com.pririnex.smartq.models.BaseRequest;

import java.util.List;

public final class CompactMenuRequest extends BaseRequest {
    public final String foodcourtid;
    public final List<?> cartitems;

    public CompactMenuRequest(String foodcourtid, Object second, Object third, Object fourth, List<?> cartitems, int mask, Object marker) {
        this.foodcourtid = foodcourtid;
        this.cartitems = cartitems;
    }
}
