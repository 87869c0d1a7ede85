/*
 * Stores one anchor view from a subclass. The two constructors accept either a ConstraintLayout or
 * a TextView and keep it as a plain View, so code that needs type-specific methods must cast it
 * back.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p;

public abstract class SingleViewBindingBase extends p {
  public final View anchorView;

  public SingleViewBindingBase(Object _bindingComponent, View _root, ConstraintLayout anchorView) {
    super(0, _root, _bindingComponent);
    this.anchorView = anchorView;
  }

  public SingleViewBindingBase(Object _bindingComponent, View _root, TextView anchorView) {
    super(0, _root, _bindingComponent);
    this.anchorView = anchorView;
  }
}
