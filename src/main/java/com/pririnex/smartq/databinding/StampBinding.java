/*
 * Holds the views of one loyalty-stamp cell: the "collected" animation, the stamp's text and the
 * cell's layout, passed in by StampBindingImpl.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class StampBinding extends ViewDataBinding {
  public final LottieAnimationView stampCollected;
  public final TextView stampText;
  public final ConstraintLayout stampLayout;

  public StampBinding(Object _bindingComponent, View _root, LottieAnimationView stampCollected,
      TextView stampText, ConstraintLayout stampLayout) {
    super(_bindingComponent, _root, 0);
    this.stampCollected = stampCollected;
    this.stampText = stampText;
    this.stampLayout = stampLayout;
  }
}
