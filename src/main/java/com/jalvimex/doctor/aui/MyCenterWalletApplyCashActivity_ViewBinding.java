/*
 * Binds MyCenterWalletApplyCashActivity's title bar, tab layout and pager fields to the views with
 * matching ids under source, and releases them on unbind. Each lookup fails with a message naming
 * the field if the view is absent or of another type. A second unbind throws, because the stored
 * activity is already null.
 */
package com.jalvimex.doctor.aui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

public class MyCenterWalletApplyCashActivity_ViewBinding implements Unbinder {
  public MyCenterWalletApplyCashActivity activity;

  public MyCenterWalletApplyCashActivity_ViewBinding(MyCenterWalletApplyCashActivity activity,
      View source) {
    this.activity = activity;
    activity.titleApplyCash = Utils.findRequiredViewAsType(source, R.id.title_apply_cash, "field 'titleApplyCash'", TitleBar.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCenterWalletApplyCashActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that any later unbind fails at the check above.
    activity = null;

    target.titleApplyCash = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
