/*
 * Binds MyCenterMyPostCircleListActivity's title bar, pager and tab layout fields to the views
 * with matching ids under source, and unbind nulls them again. Lookups fail with a message naming
 * the field when a view is missing or has another type. After the first unbind the stored activity
 * is null, so a second call throws IllegalStateException.
 */
package com.jalvimex.doctor.aui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

public class MyCenterMyPostCircleListActivity_ViewBinding implements Unbinder {
  public MyCenterMyPostCircleListActivity activity;

  public MyCenterMyPostCircleListActivity_ViewBinding(MyCenterMyPostCircleListActivity activity,
      View source) {
    this.activity = activity;
    activity.titleCircleMy = Utils.findRequiredViewAsType(source, R.id.title_circle_my, "field 'titleCircleMy'", TitleBar.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    activity.tabLayoutCircle = Utils.findRequiredViewAsType(source, R.id.tabLayout_circle, "field 'tabLayoutCircle'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyCenterMyPostCircleListActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.titleCircleMy = null;
    target.viewpager = null;
    target.tabLayoutCircle = null;
  }
}
