/*
 * Holds a single ProvideProductUsageTokensFactory instance, created once at class initialisation
 * and shared by every caller.
 */
package com.stripe.android.customersheet.injection;

public abstract class ProductUsageTokensFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_ProvideProductUsageTokensFactory factory =
      new CustomerSheetViewModelModule_Companion_ProvideProductUsageTokensFactory();
}
