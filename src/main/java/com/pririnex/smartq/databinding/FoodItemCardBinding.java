/*
 * Abstract base for a food item card. It keeps 37 final view references, set once through the
 * constructor, plus three mutable inputs: the FoodItem, a position and an expanded flag, whose
 * setters a subclass must implement. The constructor hands 0, root and bindingComponent to the
 * superclass first and then copies each view parameter into its field, so a caller's argument
 * order decides which view lands in which field. This class itself never reads the three inputs.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.models.menu.FoodItem;

public abstract class FoodItemCardBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Public and not final, so code outside the setters can write these too; before any setter call
   * they hold the Java defaults false, null and 0.
   */
  public boolean mExpanded;
  public FoodItem mFoodItem;
  /**
   * A plain int with no range check here, so any value, negative included, can be stored.
   */
  public int mPosition;
  public final TextView addTextView;
  public final TextView allergenTitleTextView;
  public final RecyclerView itemsRecyclerView;
  public final TextView badgeTextView;
  /**
   * A ConstraintLayout Group, so setting its visibility also applies to the views it references;
   * the same holds for summaryGroup.
   */
  public final Group loadingGroup;
  public final TextView countTextView;
  public final LinearLayout bottomLayout;
  /**
   * Typed as d_2, unlike the other fields, which are all view classes.
   */
  public final com.stripe.android.databinding.d_2 drsLayout;
  public final ConstraintLayout detailsLayout;
  public final AppCompatEditText editText;
  public final AppCompatImageView iconImageView;
  public final ConstraintLayout extrasLayout;
  public final TextView decrementTextView;
  public final View dividerView;
  public final TextView descriptionTextView;
  public final TextView discountTextView;
  public final TextView errorTextView;
  public final TextView itemVisibleTextView;
  public final ConstraintLayout offerLayout;
  public final TextView nameTextView;
  public final TextView notesTextView;
  public final TextView offerTextView;
  public final LinearLayout quantityLayout;
  public final LinearLayout topLayout;
  public final TextView priceTextView;
  public final TextView quantityTextView;
  public final TextView statusTextView;
  public final ProgressBar progressBar;
  public final TextView subtitleTextView;
  public final Group summaryGroup;
  public final TextView subtotalTextView;
  public final LinearLayout summaryLayout;
  public final TextView taxTextView;
  public final ConstraintLayout rootLayout;
  public final ImageView addImageView;
  public final ImageView infoImageView;
  public final ImageView removeImageView;

  /**
   * Takes 37 views after bindingComponent and root; nulls are stored as given, since nothing here
   * checks them.
   */
  public FoodItemCardBinding(Object bindingComponent, View root
      , TextView addTextView
      , TextView allergenTitleTextView
      , RecyclerView itemsRecyclerView
      , TextView badgeTextView
      , Group loadingGroup
      , TextView countTextView
      , LinearLayout bottomLayout
      , com.stripe.android.databinding.d_2 drsLayout
      , ConstraintLayout detailsLayout
      , AppCompatEditText editText
      , AppCompatImageView iconImageView
      , ConstraintLayout extrasLayout
      , TextView decrementTextView
      , View dividerView
      , TextView descriptionTextView
      , TextView discountTextView
      , TextView errorTextView
      , TextView itemVisibleTextView
      , ConstraintLayout offerLayout
      , TextView nameTextView
      , TextView notesTextView
      , TextView offerTextView
      , LinearLayout quantityLayout
      , LinearLayout topLayout
      , TextView priceTextView
      , TextView quantityTextView
      , TextView statusTextView
      , ProgressBar progressBar
      , TextView subtitleTextView
      , Group summaryGroup
      , TextView subtotalTextView
      , LinearLayout summaryLayout
      , TextView taxTextView
      , ConstraintLayout rootLayout
      , ImageView addImageView
      , ImageView infoImageView
      , ImageView removeImageView
      ) {
    // Java requires the superclass call first, so all final fields are still null while it runs.
    super(bindingComponent, root, 0);
    this.addTextView = addTextView;
    this.allergenTitleTextView = allergenTitleTextView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.badgeTextView = badgeTextView;
    this.loadingGroup = loadingGroup;
    this.countTextView = countTextView;
    this.bottomLayout = bottomLayout;
    this.drsLayout = drsLayout;
    this.detailsLayout = detailsLayout;
    this.editText = editText;
    this.iconImageView = iconImageView;
    this.extrasLayout = extrasLayout;
    this.decrementTextView = decrementTextView;
    this.dividerView = dividerView;
    this.descriptionTextView = descriptionTextView;
    this.discountTextView = discountTextView;
    this.errorTextView = errorTextView;
    this.itemVisibleTextView = itemVisibleTextView;
    this.offerLayout = offerLayout;
    this.nameTextView = nameTextView;
    this.notesTextView = notesTextView;
    this.offerTextView = offerTextView;
    this.quantityLayout = quantityLayout;
    this.topLayout = topLayout;
    this.priceTextView = priceTextView;
    this.quantityTextView = quantityTextView;
    this.statusTextView = statusTextView;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.summaryGroup = summaryGroup;
    this.subtotalTextView = subtotalTextView;
    this.summaryLayout = summaryLayout;
    this.taxTextView = taxTextView;
    this.rootLayout = rootLayout;
    this.addImageView = addImageView;
    this.infoImageView = infoImageView;
    this.removeImageView = removeImageView;
  }
  /**
   * Subclasses decide how a new FoodItem, position and expanded flag reach the views; nothing in
   * this class calls these setters.
   */
  public abstract void setFoodItem(FoodItem foodItem);
  public abstract void setPosition(int position);
  public abstract void setExpanded(boolean expanded);
}
