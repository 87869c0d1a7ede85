/*
 * Holds the layout of the cart screen, passed in by CartBinding; the screen finds the views inside
 * it by id.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CartBindingBase extends ViewDataBinding {
  public final RelativeLayout bottomLayout;

  public CartBindingBase(Object _bindingComponent, View _root, RelativeLayout bottomLayout) {
    super(_bindingComponent, _root, 0);
    this.bottomLayout = bottomLayout;
  }
}
