/*
 * Holds one shared int constant, INITIAL, fixed at zero.
 */
package com.stripe.android.customersheet.injection;

public interface CustomerSheetConstants {
  static final public int INITIAL = 0;
}
