/*
 * Holds a single ProvidesEditPaymentMethodViewInteractorFactoryFactory instance, created at class
 * initialisation; the abstract holder itself is never instantiated.
 */
package com.stripe.android.customersheet.injection;

public abstract class EditPaymentMethodInteractorFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_ProvidesEditPaymentMethodViewInteractorFactoryFactory factory =
      new CustomerSheetViewModelModule_Companion_ProvidesEditPaymentMethodViewInteractorFactoryFactory();
}
