/*
 * Holds header and footer texts, a content layout, a TabLayout and a ViewPager2 supplied by a
 * subclass. The constructor copies each argument into the field of the same name and forwards 0,
 * the root and the binding component to ViewDataBinding.
 */
package com.pririnex.smartq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBindingBase extends ViewDataBinding {
  public final TextView headerText;

  public final ConstraintLayout contentLayout;

  public final TabLayout tabs;

  public final TextView footerText;

  public final ViewPager2 pager;

  public TabPagerBindingBase(Object _bindingComponent, View _root,
      TextView headerText, ConstraintLayout contentLayout, TabLayout tabs, TextView footerText,
      ViewPager2 pager) {
    super(_bindingComponent, _root, 0);
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.tabs = tabs;
    this.footerText = footerText;
    this.pager = pager;
  }
}
