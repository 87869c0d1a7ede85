/*
 * Stand-in for the Amazon Pay SDK (no registry serves it): a payment to be made with an
 * instrument at the payment URL the server gave.
 */
package com.amazon.android.apay.common.model;

import com.amazon.android.apay.common.model.constant.PaymentInstrumentType;

public final class AmazonPaymentRequest {
    public final PaymentInstrumentType instrumentType;
    public final String payUrl;
    public final String paymentUrl;

    private AmazonPaymentRequest(Builder builder) {
        instrumentType = builder.instrumentType;
        payUrl = builder.payUrl;
        paymentUrl = builder.paymentUrl;
    }

    public static final class Builder {
        private final PaymentInstrumentType instrumentType;
        private final String payUrl;
        private String paymentUrl;

        public Builder(PaymentInstrumentType instrumentType, String payUrl) {
            this.instrumentType = instrumentType;
            this.payUrl = payUrl;
        }

        public Builder paymentUrl(String paymentUrl) {
            this.paymentUrl = paymentUrl;
            return this;
        }

        public AmazonPaymentRequest build() {
            return new AmazonPaymentRequest(this);
        }
    }
}
