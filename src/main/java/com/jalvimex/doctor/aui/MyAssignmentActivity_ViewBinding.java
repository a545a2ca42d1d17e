/*
 * Fills MyAssignmentActivity's title bar, tab layout and pager fields from an inflated view tree,
 * each one found by id and checked against the field's type. A second unbind throws
 * IllegalStateException, because the first one nulls the stored activity.
 */
package com.jalvimex.doctor.aui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

/**
 * Binds the title bar, tab layout and pager of MyAssignmentActivity by id; unbind() releases them.
 */
public class MyAssignmentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a repeated call is detected.
   */
  public MyAssignmentActivity activity;

  public MyAssignmentActivity_ViewBinding(MyAssignmentActivity activity, View source) {
    this.activity = activity;
    activity.titleCircleMy = Utils.findRequiredViewAsType(source, R.id.title_circle_my, "field 'titleCircleMy'", TitleBar.class);
    activity.tabLayoutCircle = Utils.findRequiredViewAsType(source, R.id.tabLayout_circle, "field 'tabLayoutCircle'", TabLayout.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAssignmentActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.titleCircleMy = null;
    target.tabLayoutCircle = null;
    target.viewpager = null;
  }
}
