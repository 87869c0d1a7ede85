/*
 * Holds a single ProvideCoroutineContextFactory instance, created at class initialisation and
 * shared by every caller.
 */
package com.stripe.android.customersheet.injection;

public abstract class CoroutineContextFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_ProvideCoroutineContextFactory
        factory = new CustomerSheetViewModelModule_Companion_ProvideCoroutineContextFactory();
}
