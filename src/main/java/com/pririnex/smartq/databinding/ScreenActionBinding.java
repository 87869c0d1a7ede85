/*
 * Abstract holder for ten final view references: two CustomTextViews, a CustomButton, a
 * ConstraintLayout and six TextViews. A subclass supplies them once through the constructor and
 * can never reassign them; the class declares no bound variables and no methods of its own.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnex.smartq.theme.CustomButton;
import com.pririnex.smartq.theme.CustomTextView;

public abstract class ScreenActionBinding extends androidx.databinding.ViewDataBinding {

  public final TextView detailTextView;
  public final CustomButton actionButton;
  public final TextView footerTextView;
  public final TextView labelTextView;
  public final ConstraintLayout contentLayout;
  public final TextView nameTextView;
  public final TextView secondaryTextView;
  public final TextView valueTextView;
  public final CustomTextView footnoteTextView;
  public final CustomTextView headerTextView;

  public ScreenActionBinding(Object bindingComponent, View root
      , TextView detailTextView
      , CustomButton actionButton
      , TextView footerTextView
      , TextView labelTextView
      , ConstraintLayout contentLayout
      , TextView nameTextView
      , TextView secondaryTextView
      , TextView valueTextView
      , CustomTextView footnoteTextView
      , CustomTextView headerTextView
      ) {
    // The superclass receives 0, then root, then the binding component, which is not this
    // constructor's bindingComponent-then-root order; the ten fields are assigned only after this
    // call returns.
    super(bindingComponent, root, 0);
    this.detailTextView = detailTextView;
    this.actionButton = actionButton;
    this.footerTextView = footerTextView;
    this.labelTextView = labelTextView;
    this.contentLayout = contentLayout;
    this.nameTextView = nameTextView;
    this.secondaryTextView = secondaryTextView;
    this.valueTextView = valueTextView;
    this.footnoteTextView = footnoteTextView;
    this.headerTextView = headerTextView;
  }
}
