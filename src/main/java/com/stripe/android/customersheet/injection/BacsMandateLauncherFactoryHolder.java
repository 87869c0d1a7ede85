/*
 * Holds a single ProvidesBacsMandateConfirmationLauncherFactoryFactory instance, created at class
 * initialisation; the abstract holder itself is never instantiated.
 */
package com.stripe.android.customersheet.injection;

public abstract class BacsMandateLauncherFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_ProvidesBacsMandateConfirmationLauncherFactoryFactory factory =
      new CustomerSheetViewModelModule_Companion_ProvidesBacsMandateConfirmationLauncherFactoryFactory();
}
