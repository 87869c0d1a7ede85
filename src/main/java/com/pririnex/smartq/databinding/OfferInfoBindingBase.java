/*
 * Holds the text of one bulleted offer line, passed in by OfferInfoBinding (root first).
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.p;

public abstract class OfferInfoBindingBase extends p {
  public final TextView offerInfo;

  public OfferInfoBindingBase(View _root, TextView offerInfo, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.offerInfo = offerInfo;
  }
}
