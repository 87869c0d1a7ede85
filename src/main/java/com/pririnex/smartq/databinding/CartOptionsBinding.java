/*
 * Holds the views of the cart options: slot and cafeteria headers and infos, the options
 * container, a divider and the proceed button with its progress bar, passed in by
 * CartOptionsBindingImpl.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pririnex.smartq.theme.CustomButton;

public abstract class CartOptionsBinding extends ViewDataBinding {
  public final TextView cafeteriaHeader;
  public final TextView cafeteriaInfoTextView;
  public final LinearLayout cartOptionsContainer;
  public final View divider;
  public final CustomButton proceedButton;
  public final ProgressBar progressBar;
  public final TextView slotsHeader;
  public final TextView slotsInfoTextView;

  public CartOptionsBinding(Object _bindingComponent, View _root, TextView cafeteriaHeader,
      TextView cafeteriaInfoTextView, LinearLayout cartOptionsContainer, View divider,
      CustomButton proceedButton, ProgressBar progressBar, TextView slotsHeader,
      TextView slotsInfoTextView) {
    super(_bindingComponent, _root, 0);
    this.cafeteriaHeader = cafeteriaHeader;
    this.cafeteriaInfoTextView = cafeteriaInfoTextView;
    this.cartOptionsContainer = cartOptionsContainer;
    this.divider = divider;
    this.proceedButton = proceedButton;
    this.progressBar = progressBar;
    this.slotsHeader = slotsHeader;
    this.slotsInfoTextView = slotsInfoTextView;
  }
}
