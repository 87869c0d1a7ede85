package com.stripe.android.customersheet.injection;

public abstract class FinancialConnectionsAvailableFactoryHolder {
  final static public CustomerSheetViewModelModule_Companion_ProvidesIsFinancialConnectionsAvailableFactory factory =
      new CustomerSheetViewModelModule_Companion_ProvidesIsFinancialConnectionsAvailableFactory();
}
