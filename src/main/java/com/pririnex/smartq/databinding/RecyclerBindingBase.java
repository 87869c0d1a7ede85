/*
 * Holds the RecyclerView that a subclass passes in, and forwards 0, the root view and the binding
 * component to ViewDataBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public RecyclerBindingBase(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
}
