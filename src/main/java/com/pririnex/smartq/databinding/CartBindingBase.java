/*
 * Holds the layout of the cart screen, passed in by CartBinding; the screen finds the views inside
 * it by id.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p;

public abstract class CartBindingBase extends p {
  public final RelativeLayout bottomLayout;

  public CartBindingBase(Object _bindingComponent, View _root, RelativeLayout bottomLayout) {
    super(0, _root, _bindingComponent);
    this.bottomLayout = bottomLayout;
  }
}
