/*
 * Holds the item name TextView that subclasses such as ItemNameBinding pass in, and forwards 0,
 * the root view and the binding component to ViewDataBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNameBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final TextView itemName;

  public ItemNameBindingBase(Object _bindingComponent, View _root, TextView itemName_TextView) {
    super(_bindingComponent, _root, 0);
    this.itemName = itemName_TextView;
  }
}
