/*
 * Abstract holder for a section's views: header, subheader, a content Group, an empty placeholder,
 * an arrow image, an item RecyclerView, an action text, a payment section, a checkbox, a footnote
 * and top and bottom layouts. The constructor stores each argument and forwards 0, the root and
 * the binding component to ViewDataBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.theme.CustomTextView;

public abstract class SectionBindingBase extends ViewDataBinding {

  public final CustomTextView headerView;

  public final TextView subheaderView;

  public final Group contentGroup;

  public final TextView emptyView;

  public final ImageView arrowView;

  public final RecyclerView itemList;

  public final CustomTextView actionView;

  public final com.stripe.android.databinding.d_2 paymentSection;

  public final CheckBox agreeCheckBox;

  public final CustomTextView footnoteView;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  /**
   * Parameter names differ from the fields they fill. actionView goes to headerView,
   * sectionMyOrdersPopup to actionView, sectionMyOrdersText to footnoteView, sectionStartImageView
   * to arrowView and sectionView to itemList, so follow the assignments below, not the names.
   */
  public SectionBindingBase(Object _bindingComponent, View _root,
      CustomTextView actionView, TextView arrowSubheader, Group arrowToggle,
      TextView emptyPlaceholder, com.stripe.android.databinding.d_2 paymentSectionView,
      ConstraintLayout sectionActionLayout, ConstraintLayout sectionFooterLayout,
      CheckBox sectionMyOrdersCheckbox, CustomTextView sectionMyOrdersPopup,
      CustomTextView sectionMyOrdersText, ImageView sectionStartImageView,
      RecyclerView sectionView) {
    super(_bindingComponent, _root, 0);
    this.headerView = actionView;
    this.subheaderView = arrowSubheader;
    this.contentGroup = arrowToggle;
    this.emptyView = emptyPlaceholder;
    this.paymentSection = paymentSectionView;
    this.topLayout = sectionActionLayout;
    this.bottomLayout = sectionFooterLayout;
    this.agreeCheckBox = sectionMyOrdersCheckbox;
    this.actionView = sectionMyOrdersPopup;
    this.footnoteView = sectionMyOrdersText;
    this.arrowView = sectionStartImageView;
    this.itemList = sectionView;
  }
}
