/*
 * Holds the RecyclerView that a subclass passes in, and forwards 0, the root view and the binding
 * component to p.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.databinding.p;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends p {
  public final RecyclerView recyclerView;

  public RecyclerBindingBase(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
  }
}
