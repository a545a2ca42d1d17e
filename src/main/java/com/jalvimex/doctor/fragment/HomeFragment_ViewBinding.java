/*
 * Fills HomeFragment's two tab labels, its TabLayout and its ViewPager from a layout root and
 * clears them again. The constructor uses ButterKnife's required-view lookup, which throws if a
 * view is missing or of the wrong type. unbind nulls all four fields and throws
 * IllegalStateException on a second call.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.doctor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  public HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tabLayoutCircle = Utils.findRequiredViewAsType(source, R.id.tab_layout_circle, "field 'tabLayoutCircle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab = null;
    target.tvTab1 = null;
    target.tabLayoutCircle = null;
    target.viewPager = null;
  }
}
