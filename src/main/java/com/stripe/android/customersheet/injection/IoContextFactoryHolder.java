/*
 * Holds a single IoContextFactory instance, created at class initialisation and shared by all
 * callers.
 */
package com.stripe.android.customersheet.injection;

public abstract class IoContextFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_IoContextFactory factory =
      new CustomerSheetViewModelModule_Companion_IoContextFactory();
}
