/*
 * The binding of fragment_food_category: its root is the RecyclerView of the category grid.
 */
package com.pririnex.smartq.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentFoodCategoryBinding extends RecyclerBindingBase {
  public FragmentFoodCategoryBinding(View root) {
    super(null, root, (RecyclerView) root);
  }
}
