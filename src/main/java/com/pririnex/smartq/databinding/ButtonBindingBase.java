/*
 * Holds the one button of a one-button layout, passed in by ButtonBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.p;

public abstract class ButtonBindingBase extends p {
  public final AppCompatButton button;

  public ButtonBindingBase(Object _bindingComponent, View _root, AppCompatButton button) {
    super(0, _root, _bindingComponent);
    this.button = button;
  }
}
