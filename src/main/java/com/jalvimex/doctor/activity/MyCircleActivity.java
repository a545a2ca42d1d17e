package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.doctor.R;

import app.ui.base.ToastUtils;

import java.util.HashMap;

/**
 * description: 我的圈子
 */
public final class MyCircleActivity extends ToastUtils {

    public HashMap _$_findViewCache;

    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_circle);
        TextView appTitle = (TextView) _$_findCachedViewById(R.id.appTitle);
        appTitle.setText("我的圈子");
    }

    @Override
    public void initListener() {

    }

    /**
     * Relies on initView having set the content view first. Every tabLayout lookup after the first
     * comes from the cache.
     */
    @Override
    public void initData() {
        String[] titles = new String[]{"审核中", "审核成功", "审核失败"};
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout2.newTab());
        TabLayout tabLayout3 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout tabLayout4 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout3.addTab(tabLayout4.newTab());
        TabLayout tabLayout5 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout tabLayout6 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout5.addTab(tabLayout6.newTab());
        // The three titles, the three calls above and the stop index 2 must stay in step. An index
        // beyond titles throws ArrayIndexOutOfBoundsException.
        int i = 0;
        while (true) {
            TabLayout tabLayout7 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
            TabLayout.Tab v = tabLayout7.getTabAt(i);
            v.setText(titles[i]);
            // The listener is attached once, and only after every title is set.
            if (i == 2) {
                TabLayout tabLayout8 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
                tabLayout8.addOnTabSelectedListener(new TabSelectedListener());
                return;
            }
            i++;
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    /**
     * Static, so it keeps no reference to the activity. All three callbacks do nothing.
     */
    public static final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    }
}
