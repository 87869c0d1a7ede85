/*
 * Stand-in for Stripe's Google Pay payment-method launcher (no registry serves Stripe's SDK). No
 * Google Pay service can be had here: once made, it tells its readiness callback that Google Pay
 * is not ready, and a payment presented anyway ends cancelled. a(...) is present(...).
 */
package com.stripe.android.googlepaylauncher;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

public class GooglePayPaymentMethodLauncher {
    private final ResultCallback resultCallback;

    public GooglePayPaymentMethodLauncher(ComponentActivity activity, Config config, B readyCallback, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        new Handler(Looper.getMainLooper()).post(() -> readyCallback.a(false));
    }

    /** present(currencyCode, amount, transactionId, label) */
    public void a(long amount, String currencyCode, String transactionId, String label) {
        resultCallback.onResult(Result.Canceled.INSTANCE);
    }

    /** Who is paid: the merchant's name and country. */
    public static final class Config {
        public final String merchantCountryCode;
        public final String merchantName;

        public Config(String merchantCountryCode, String merchantName) {
            this.merchantCountryCode = merchantCountryCode;
            this.merchantName = merchantName;
        }
    }

    public interface ResultCallback {
        void onResult(Result result);
    }

    /** How a payment ended: completed with a payment method, cancelled, or failed. */
    public abstract static class Result {
        public static final class Completed extends Result {
            public final String paymentMethodId;

            public Completed(String paymentMethodId) {
                this.paymentMethodId = paymentMethodId;
            }
        }

        public static final class Canceled extends Result {
            public static final Canceled INSTANCE = new Canceled();
        }

        public static final class Failed extends Result {
            public final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }
        }
    }
}
