/*
 * Stand-in for Stripe's BacsMandateConfirmationLauncherFactory (a type the app's injection code passes on) (no registry serves Stripe's SDK).
 */
package com.stripe.android.paymentsheet.paymentdatacollection.bacs;

public interface m {
}
