/*
 * QR-journey helpers: K0 takes the host of a scanned QR code, l0 puts the menu the code opens
 * into the cart, m0 starts an empty cart.
 */
package androidx.work.impl;

import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.models.menu.MenuResponse;

import kotlin.jvm.functions.Function1;

public final class D {
    private D() {
    }

    public static void K0(String host, Function1<Object, ?> callback) {
        callback.invoke(host);
    }

    public static void l0(MenuResponse menu) {
        CartV2.instance.setMenuResponse(menu);
    }

    public static void m0() {
        CartV2.instance = new CartV2();
    }
}
