package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.doctor.R;

import app.ui.base.ToastUtils;

import java.util.HashMap;

/**
 * description: 荷花池
 */

public final class LotusPondActivity extends ToastUtils {

    public HashMap _$_findViewCache;

    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lotus_pond);
        TextView appTitle = (TextView) _$_findCachedViewById(R.id.appTitle);
        appTitle.setText("荷花池");
    }

    @Override
    public void initListener() {

    }

    /**
     * Relies on initView having already set the content view; otherwise the tabLayout lookups
     * return null. Every lookup after the first is served from the cache.
     */
    @Override
    public void initData() {
        String[] titles = new String[]{"分红记录", "荷花池记录"};
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout2.newTab());
        TabLayout tabLayout3 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout tabLayout4 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout3.addTab(tabLayout4.newTab());
        int ix = 0;
        // Visits indexes 0 and 1 and stops after 1. Titles and the two calls above must therefore
        // cover at least two positions.
        while (true) {
            TabLayout tabLayout5 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
            TabLayout.Tab v = tabLayout5.getTabAt(ix);
            v.setText(titles[ix]);
            if (ix != 1) {
                ix++;
                continue;
            } else {
                return;
            }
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
}
