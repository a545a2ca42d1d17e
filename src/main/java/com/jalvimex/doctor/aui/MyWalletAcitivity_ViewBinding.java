/*
 * Binds MyWalletAcitivity's eight view fields to views found by id in a root view, and unbind sets
 * them back to null. No listeners are attached here, so unbind has nothing else to release.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;

public class MyWalletAcitivity_ViewBinding implements Unbinder {
    public MyWalletAcitivity target;

    public MyWalletAcitivity_ViewBinding(MyWalletAcitivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws IllegalStateException naming the field,
        // so the layout must hold all eight ids.
        target.titleMyWallet = Utils.findRequiredViewAsType(source, R.id.title_my_wallet, "field 'titleMyWallet'", TitleBar.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", SuperTextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", SuperTextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", SuperTextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyWalletAcitivity target = this.target;
        // Clearing twice throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on.
        target.titleMyWallet = null;
        target.tvApply = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvShare = null;
        target.tvAccount = null;
        target.tvGet = null;
        target.llTop = null;

    }
}
