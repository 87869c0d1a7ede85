/*
 * Provider that, on every get() call, reads a PaymentConfiguration from the wrapped provider and
 * returns its field a, so callers get that single value rather than the whole configuration.
 */
package com.stripe.android.customersheet.injection;

import com.stripe.android.PaymentConfiguration;
import kotlin.jvm.internal.Intrinsics;

final public class PaymentConfigurationKeyFactory implements javax.inject.Provider {
  final public int switchId;

  final public javax.inject.Provider delegate;

  public PaymentConfigurationKeyFactory(javax.inject.Provider provider, int switchId) {
    this.switchId = switchId;
    this.delegate = provider;
  }

  @Override // javax.inject.Provider
  final public Object get() {
    // Both branches are identical, so switchId never changes the result; 0 and every other id take
    // the same path.
    switch (switchId) {
      case 0: {
        javax.inject.Provider value = delegate;
        Intrinsics.checkNotNullParameter(value, "$paymentConfiguration");
        return ((PaymentConfiguration)value.get()).a;
      }

      default: {
        javax.inject.Provider value = delegate;
        Intrinsics.checkNotNullParameter(value, "$paymentConfiguration");
        return ((PaymentConfiguration)value.get()).a;
      }
    }
  }
}
