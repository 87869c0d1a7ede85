/*
 * Holds the views of a cart row, passed in by CartItemBindingImpl, and the CartOrderItem it shows.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.models.order.CartOrderItem;
import com.pririnex.smartq.theme.CustomTextView;

/**
 * This class finds no views itself: every view arrives as a constructor argument and is stored
 * unchanged in a final field.
 */
public abstract class CartItemBinding extends ViewDataBinding {
  /**
   * Public and not final; nothing in this class reads it, so what the row shows from it depends on
   * the subclass's setCartOrderItem and binding code.
   */
  public CartOrderItem mCartOrderItem;
  public final CustomTextView addImageView;
  public final RecyclerView allergensRecyclerView;
  public final TextView allergensTitleTextView;
  public final TextView dietaryNoteTextView;
  public final TextView detailsTextView;
  public final ConstraintLayout detailsLayout;
  /**
   * Held with the type com.stripe.android.databinding.d_2 rather than a view type; this class only
   * stores it.
   */
  public final com.stripe.android.databinding.d_2 drsAmountLayout;
  public final ConstraintLayout foodDetailsLayout;
  public final AppCompatImageView foodImageView;
  public final ConstraintLayout foodItemLinearLayout;
  public final TextView foodNameTextView;
  public final TextView foodSummaryTextView;
  public final LinearLayout itemQuantityUpdateLayout;
  public final TextView offerTextView;
  public final TextView preDiscountSubtotal;
  public final LinearLayout prepTime;
  public final LinearLayout prepTimeBelowImage;
  public final TextView prepTimeBelowImageText;
  public final TextView prepTimeText;
  public final CustomTextView quantityTextView;
  public final CustomTextView removeImageView;
  public final TextView subtotal;
  public final ImageView vegFlagView;
  /**
   * view33 and view34 are plain View fields, so only View methods apply to them without a cast.
   */
  public final View view33;
  public final View view34;
  public final ImageView wbiIndicator;

  /**
   * Twenty-six views are positional arguments, many sharing TextView, LinearLayout or
   * CustomTextView types, so two swapped arguments still compile and land in each other's fields;
   * a null argument simply leaves its field null.
   */
  public CartItemBinding(Object _bindingComponent, View _root, CustomTextView addImageView,
      RecyclerView allergensRecyclerView, TextView allergensTitleTextView, TextView dietaryNoteTextView,
      TextView detailsTextView, ConstraintLayout detailsLayout,
      com.stripe.android.databinding.d_2 drsAmountLayout, ConstraintLayout foodDetailsLayout,
      AppCompatImageView foodImageView, ConstraintLayout foodItemLinearLayout, TextView foodNameTextView,
      TextView foodSummaryTextView, LinearLayout itemQuantityUpdateLayout, TextView offerTextView,
      TextView preDiscountSubtotal, LinearLayout prepTime, LinearLayout prepTimeBelowImage,
      TextView prepTimeBelowImageText, TextView prepTimeText, CustomTextView quantityTextView,
      CustomTextView removeImageView, TextView subtotal, ImageView vegFlagView, View view33, View view34,
      ImageView wbiIndicator) {
    // Zero tracked observable fields, so a change inside a CartOrderItem does not rebind the row
    // on its own.
    super(_bindingComponent, _root, 0);
    // The assignments mirror the parameter order; adding a view means a new parameter, field and
    // line here, plus the matching argument in the subclass's call.
    this.addImageView = addImageView;
    this.allergensRecyclerView = allergensRecyclerView;
    this.allergensTitleTextView = allergensTitleTextView;
    this.dietaryNoteTextView = dietaryNoteTextView;
    this.detailsTextView = detailsTextView;
    this.detailsLayout = detailsLayout;
    this.drsAmountLayout = drsAmountLayout;
    this.foodDetailsLayout = foodDetailsLayout;
    this.foodImageView = foodImageView;
    this.foodItemLinearLayout = foodItemLinearLayout;
    this.foodNameTextView = foodNameTextView;
    this.foodSummaryTextView = foodSummaryTextView;
    this.itemQuantityUpdateLayout = itemQuantityUpdateLayout;
    this.offerTextView = offerTextView;
    this.preDiscountSubtotal = preDiscountSubtotal;
    this.prepTime = prepTime;
    this.prepTimeBelowImage = prepTimeBelowImage;
    this.prepTimeBelowImageText = prepTimeBelowImageText;
    this.prepTimeText = prepTimeText;
    this.quantityTextView = quantityTextView;
    this.removeImageView = removeImageView;
    this.subtotal = subtotal;
    this.vegFlagView = vegFlagView;
    this.view33 = view33;
    this.view34 = view34;
    this.wbiIndicator = wbiIndicator;
  }

  /**
   * Abstract, so the subclass decides how the item is stored and when the views change; writing
   * mCartOrderItem directly skips whatever that setter does.
   */
  public abstract void setCartOrderItem(CartOrderItem cartOrderItem);
}
