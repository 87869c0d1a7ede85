/*
 * Holds the one button of a one-button layout, passed in by ButtonBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
  public final AppCompatButton button;

  public ButtonBindingBase(Object _bindingComponent, View _root, AppCompatButton button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }
}
