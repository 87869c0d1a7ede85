/*
 * Holds the layout of the single sign-on row, passed in by SsoLoginBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p;

public abstract class SsoLoginBindingBase extends p {
  public final ConstraintLayout ssoLoginLayout;

  public SsoLoginBindingBase(Object _bindingComponent, View _root, ConstraintLayout ssoLoginLayout) {
    super(0, _root, _bindingComponent);
    this.ssoLoginLayout = ssoLoginLayout;
  }
}
