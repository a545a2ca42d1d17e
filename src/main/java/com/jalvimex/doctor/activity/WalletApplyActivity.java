/*
 * Builds the withdrawal-request screen. A TabLayout is linked to a ViewPager that pages two
 * withdrawal fragments, and a record link opens MyCenterApplyCashRecordActivity. Views are found
 * through findCachedView, whose lazily created map keeps each found view by id.
 */
package com.jalvimex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.MyCenterApplyCashRecordActivity;

import app.base.FragmentPagerAdapter;
import app.ui.base.ToastUtils;
import app.ui.fragment.WithdrawalNoticeFragment;
import app.ui.fragment.WithdrawalTipFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class WalletApplyActivity extends ToastUtils {
    public HashMap<Integer, View> viewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_apply);
        // Runs after setContentView so the lookup can find appTitle in the inflated layout; the
        // text reads "apply for withdrawal".
        TextView appTitle = (TextView) findCachedView(R.id.appTitle);
        appTitle.setText("申请提现");

    }

    @Override
    public void initData() {
        ArrayList<Fragment> list = new ArrayList<>();
        // Tab labels, indexed by tab position.
        String[] titles = {"银行卡", "微信", "支付宝"};
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tabLayout);
        // Both this call and the lookup below resolve to the same cached ViewPager instance.
        tabLayout.setupWithViewPager((ViewPager) findCachedView(R.id.viewPager));
        list.add(new WithdrawalNoticeFragment());
        list.add(new WithdrawalTipFragment());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        FragmentPagerAdapter walletPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), list);
        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewPager);
        viewPager.setAdapter(walletPagerAdapter);

        // Labels only as many tabs as there are fragments. With two fragments, i takes the values
        // 0 and 1, so titles[0] and titles[1] are applied and titles[2] is never read.
        for (int i = 0; i < list.size(); i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        ((TextView) findCachedView(R.id.tvRecord)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startActivity(new Intent(WalletApplyActivity.this, MyCenterApplyCashRecordActivity.class));
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initExtra() {

    }

    /**
     * Returns the cached view for id, or else calls findViewById and stores the result; a stored
     * null still counts as a miss on the next call.
     */
    public  View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(id, found);
        return found;
    }

}
