/*
 * Holds the views of an order-history card, passed in by OrderCardBindingImpl (in the order of
 * their ids), and the Order it shows.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.pririnex.smartq.models.ordersandslots.Order;
import com.pririnex.smartq.theme.CustomTextView;

/**
 * Base of the order card binding. It keeps only the views it is handed and leaves filling them to
 * the subclass's setOrder. Unlike the bindings here that call findViewById, it looks nothing up
 * itself.
 */
public abstract class OrderCardBinding extends ViewDataBinding {
  public Order mOrder;
  public final AppCompatImageView feedBackImage;
  public final LinearLayout feedbackLayout;
  /** The food court's name. */
  public final TextView orderDetailSubitemsTextView;
  /**
   * Typed as the project's CustomTextView rather than a plain TextView, so code can use that
   * class's own members without a cast.
   */
  public final CustomTextView genInvoice;
  public final AppCompatImageView invoiceImageView;
  public final LinearLayout layoutInvoice;
  public final TextView moreOptionsImageview;
  /** The order's items (the view of id order_detail_subitems_text_view). */
  public final TextView subitemsTextView;
  public final TextView orderETATextView;
  public final CardView orderStatuCardView;
  public final LinearLayout orderStatuView;
  public final TextView orderStatusTextView;
  public final LinearLayout orderTimer;
  public final TextView orderTimerText;
  public final TextView orderTimestamp;
  public final TextView orderidTextView;
  public final LinearLayout reOrderButton;
  public final AppCompatImageView reOrderImage;
  public final ImageView reorder;
  public final TextView orderNameTextView;
  public final ConstraintLayout restitemrelativelayout;
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * subscription end-date views show or hide together.
   */
  public final Group subscriptionEndDateInfoGroup;
  public final TextView subscriptionTimestamp;
  public final TextView titleDateAndTimeTextView;
  public final LinearLayout totalAmountLinearLayout;
  public final TextView totalAmountTextView;
  public final LinearLayout viewReceiptButton;
  public final AppCompatImageView viewReceiptImage;

  /**
   * Stores each view argument in the same-named field with no check, so a null argument gives a
   * null field. Many parameters share a type, so passing two TextViews in swapped places still
   * compiles but binds the wrong views.
   */
  public OrderCardBinding(Object _bindingComponent, View _root, AppCompatImageView feedBackImage,
      LinearLayout feedbackLayout, TextView orderDetailSubitemsTextView, CustomTextView genInvoice,
      AppCompatImageView invoiceImageView, LinearLayout layoutInvoice, TextView moreOptionsImageview,
      TextView subitemsTextView, TextView orderETATextView, CardView orderStatuCardView,
      LinearLayout orderStatuView, TextView orderStatusTextView, LinearLayout orderTimer,
      TextView orderTimerText, TextView orderTimestamp, TextView orderidTextView,
      LinearLayout reOrderButton, AppCompatImageView reOrderImage, ImageView reorder,
      TextView orderNameTextView, ConstraintLayout restitemrelativelayout,
      Group subscriptionEndDateInfoGroup, TextView subscriptionTimestamp,
      TextView titleDateAndTimeTextView, LinearLayout totalAmountLinearLayout,
      TextView totalAmountTextView, LinearLayout viewReceiptButton, AppCompatImageView viewReceiptImage) {
    // Zero observed fields, so the base class registers no listener on any observable value for
    // this card.
    super(_bindingComponent, _root, 0);
    this.feedBackImage = feedBackImage;
    this.feedbackLayout = feedbackLayout;
    this.orderDetailSubitemsTextView = orderDetailSubitemsTextView;
    this.genInvoice = genInvoice;
    this.invoiceImageView = invoiceImageView;
    this.layoutInvoice = layoutInvoice;
    this.moreOptionsImageview = moreOptionsImageview;
    this.subitemsTextView = subitemsTextView;
    this.orderETATextView = orderETATextView;
    this.orderStatuCardView = orderStatuCardView;
    this.orderStatuView = orderStatuView;
    this.orderStatusTextView = orderStatusTextView;
    this.orderTimer = orderTimer;
    this.orderTimerText = orderTimerText;
    this.orderTimestamp = orderTimestamp;
    this.orderidTextView = orderidTextView;
    this.reOrderButton = reOrderButton;
    this.reOrderImage = reOrderImage;
    this.reorder = reorder;
    this.orderNameTextView = orderNameTextView;
    this.restitemrelativelayout = restitemrelativelayout;
    this.subscriptionEndDateInfoGroup = subscriptionEndDateInfoGroup;
    this.subscriptionTimestamp = subscriptionTimestamp;
    this.titleDateAndTimeTextView = titleDateAndTimeTextView;
    this.totalAmountLinearLayout = totalAmountLinearLayout;
    this.totalAmountTextView = totalAmountTextView;
    this.viewReceiptButton = viewReceiptButton;
    this.viewReceiptImage = viewReceiptImage;
  }

  /**
   * The subclass implements this and decides how the order reaches the card's views; this base
   * class offers no getter for it.
   */
  public abstract void setOrder(Order order);
}
