/*
 * Holds the views of the home frame: its layout, the page's progress bar and the bottom
 * navigation, passed in by HomeBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class HomeBindingBase extends ViewDataBinding {
  public final ConstraintLayout container;
  public final ProgressBar progressBar;
  public final BottomNavigationView bottomNavigationView;

  public HomeBindingBase(Object _bindingComponent, View _root, ConstraintLayout container,
      ProgressBar progressBar, BottomNavigationView bottomNavigationView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.progressBar = progressBar;
    this.bottomNavigationView = bottomNavigationView;
  }
}
