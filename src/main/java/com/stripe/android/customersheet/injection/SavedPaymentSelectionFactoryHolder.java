package com.stripe.android.customersheet.injection;

public abstract class SavedPaymentSelectionFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_SavedPaymentSelectionFactory factory =
      new CustomerSheetViewModelModule_Companion_SavedPaymentSelectionFactory();
}
