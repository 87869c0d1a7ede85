/*
 * Holds the views of a menu food row, passed in by FoodItemBindingImpl, and the FoodItem it shows.
 * The row's list sets mFoodItem and calls invalidateAll() to show it.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.theme.CustomTextView;

/**
 * This class finds no views itself: every view comes in through the constructor and is stored
 * unchanged in a final field.
 */
public abstract class FoodItemBinding extends ViewDataBinding {
  /**
   * The only non-final field; nothing in this class reads it, so how it reaches the views is up to
   * the subclass's binding code.
   */
  public FoodItem mFoodItem;
  public final CustomTextView foodItemTextView;
  public final CustomTextView addImageView;
  public final TextView allergenTitle;
  public final LinearLayout changeQuantityView;
  /**
   * Held with the type com.stripe.android.databinding.d_2 rather than a view type; this class only
   * stores it.
   */
  public final com.stripe.android.databinding.d_2 drsLayout;
  /** The food's picture. */
  public final AppCompatImageView foodImageView;
  public final TextView foodNameTextView;
  public final LinearLayout offerLayout;
  public final TextView offerTextView;
  public final TextView preDiscountPriceTextView;
  public final LinearLayout prepTime;
  public final TextView prepTimeText;
  public final TextView priceTextView;
  public final CustomTextView quantity;
  public final CustomTextView removeImageView;
  public final RecyclerView upsellingAllergenRecyclerview;

  /**
   * Sixteen views are positional arguments, many sharing TextView, LinearLayout or CustomTextView
   * types, so two swapped arguments still compile and end up in each other's fields.
   */
  public FoodItemBinding(Object _bindingComponent, View _root, CustomTextView foodItemTextView,
      CustomTextView addImageView, TextView allergenTitle, LinearLayout changeQuantityView,
      com.stripe.android.databinding.d_2 drsLayout, AppCompatImageView foodImageView,
      TextView foodNameTextView, LinearLayout offerLayout, TextView offerTextView,
      TextView preDiscountPriceTextView, LinearLayout prepTime, TextView prepTimeText,
      TextView priceTextView, CustomTextView quantity, CustomTextView removeImageView,
      RecyclerView upsellingAllergenRecyclerview) {
    // Zero tracked observable fields, so a change inside the FoodItem does not rebind the row by
    // itself.
    super(_bindingComponent, _root, 0);
    // No null checks: a null argument leaves its field null, and that only shows up when the field
    // is used.
    this.foodItemTextView = foodItemTextView;
    this.addImageView = addImageView;
    this.allergenTitle = allergenTitle;
    this.changeQuantityView = changeQuantityView;
    this.drsLayout = drsLayout;
    this.foodImageView = foodImageView;
    this.foodNameTextView = foodNameTextView;
    this.offerLayout = offerLayout;
    this.offerTextView = offerTextView;
    this.preDiscountPriceTextView = preDiscountPriceTextView;
    this.prepTime = prepTime;
    this.prepTimeText = prepTimeText;
    this.priceTextView = priceTextView;
    this.quantity = quantity;
    this.removeImageView = removeImageView;
    this.upsellingAllergenRecyclerview = upsellingAllergenRecyclerview;
  }
}
