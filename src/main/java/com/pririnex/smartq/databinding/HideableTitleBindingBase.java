/*
 * Holds the views of a section title that can hide its section: the layout, the show/hide arrow
 * and the title, passed in by HideableTitleBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HideableTitleBindingBase extends ViewDataBinding {
  public final ConstraintLayout titleLayout;
  public final ImageView hideOrShowImageView;
  public final AppCompatTextView titleTextView;

  public HideableTitleBindingBase(Object _bindingComponent, View _root, ConstraintLayout titleLayout,
      ImageView hideOrShowImageView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, 0);
    this.titleLayout = titleLayout;
    this.hideOrShowImageView = hideOrShowImageView;
    this.titleTextView = titleTextView;
  }
}
