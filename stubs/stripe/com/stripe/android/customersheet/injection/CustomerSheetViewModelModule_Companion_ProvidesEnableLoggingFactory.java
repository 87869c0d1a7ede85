/*
 * Stand-in for Stripe's generated ProvidesEnableLoggingFactory of its customer-sheet module (no registry serves Stripe's
 * SDK): its holder makes the one instance; nothing asks it for a value.
 */
package com.stripe.android.customersheet.injection;

public final class CustomerSheetViewModelModule_Companion_ProvidesEnableLoggingFactory {
}
