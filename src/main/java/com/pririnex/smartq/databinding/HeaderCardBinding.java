/*
 * Abstract holder for four final view references, a title, a subtitle, a card and a list, which a
 * subclass supplies through the constructor; it declares no bound variables.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.smartq.theme.CustomTextView;

public abstract class HeaderCardBinding extends androidx.databinding.ViewDataBinding {

  public final CardView cardView;
  public final RecyclerView itemsRecyclerView;
  public final CustomTextView subtitleTextView;
  public final TextView titleTextView;

  public HeaderCardBinding(Object bindingComponent, View root
      , TextView titleTextView
      , CustomTextView subtitleTextView
      , CardView cardView
      , RecyclerView itemsRecyclerView
      ) {
    // Passes 0, root and bindingComponent to the superclass before any of the four fields is
    // assigned.
    super(bindingComponent, root, 0);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.cardView = cardView;
    this.itemsRecyclerView = itemsRecyclerView;
  }
}
