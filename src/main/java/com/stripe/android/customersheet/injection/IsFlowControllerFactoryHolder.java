/*
 * Holds a single ProvideIsFlowControllerFactory instance, created at class initialisation and
 * shared by every caller.
 */
package com.stripe.android.customersheet.injection;

public abstract class IsFlowControllerFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_ProvideIsFlowControllerFactory
        factory = new CustomerSheetViewModelModule_Companion_ProvideIsFlowControllerFactory();
}
