/*
 * Stores one anchor view from a subclass. The two constructors accept either a ConstraintLayout or
 * a TextView and keep it as a plain View, so code that needs type-specific methods must cast it
 * back.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBindingBase extends ViewDataBinding {
  public final View anchorView;

  public SingleViewBindingBase(Object _bindingComponent, View _root, ConstraintLayout anchorView) {
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
  }

  public SingleViewBindingBase(Object _bindingComponent, View _root, TextView anchorView) {
    super(_bindingComponent, _root, 0);
    this.anchorView = anchorView;
  }
}
