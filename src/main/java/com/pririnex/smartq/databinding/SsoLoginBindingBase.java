/*
 * Holds the layout of the single sign-on row, passed in by SsoLoginBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SsoLoginBindingBase extends ViewDataBinding {
  public final ConstraintLayout ssoLoginLayout;

  public SsoLoginBindingBase(Object _bindingComponent, View _root, ConstraintLayout ssoLoginLayout) {
    super(_bindingComponent, _root, 0);
    this.ssoLoginLayout = ssoLoginLayout;
  }
}
