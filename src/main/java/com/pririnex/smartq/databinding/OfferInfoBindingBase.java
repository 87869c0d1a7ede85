/*
 * Holds the text of one bulleted offer line, passed in by OfferInfoBinding (root first).
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OfferInfoBindingBase extends ViewDataBinding {
  public final TextView offerInfo;

  public OfferInfoBindingBase(View _root, TextView offerInfo, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.offerInfo = offerInfo;
  }
}
