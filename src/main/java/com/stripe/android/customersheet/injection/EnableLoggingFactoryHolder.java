/*
 * Holds a single ProvidesEnableLoggingFactory instance, created at class initialisation and shared
 * by every caller.
 */
package com.stripe.android.customersheet.injection;

public abstract class EnableLoggingFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_ProvidesEnableLoggingFactory factory =
      new CustomerSheetViewModelModule_Companion_ProvidesEnableLoggingFactory();
}
