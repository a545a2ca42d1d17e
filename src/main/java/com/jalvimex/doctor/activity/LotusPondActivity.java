/*
 * Screen with the title set in initView and a two-tab TabLayout built in initData, with no
 * listener attached. Views are looked up through findCachedView, which stores each result in
 * viewCache by id so repeated lookups skip findViewById. A lookup that found nothing stores null,
 * so it is retried on the next call.
 */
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

    public HashMap<Integer, View> viewCache;

    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lotus_pond);
        TextView appTitle = (TextView) findCachedView(R.id.appTitle);
        appTitle.setText("荷花池");
    }

    @Override
    public void initListener() {

    }

    /**
     * Relies on initView having already set the content view; otherwise the tabLayout lookup
     * returns null.
     */
    @Override
    public void initData() {
        String[] titles = new String[]{"分红记录", "荷花池记录"};
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // Labels tabs 0 and 1 from titles and stops after index 1. The array length, the number of
        // addTab calls and the stop index must agree: a third title with no third tab would make
        // getTabAt return null.
        int ix = 0;
        while (true) {
            tabLayout.getTabAt(ix).setText(titles[ix]);
            if (ix != 1) {
                ix++;
                continue;
            } else {
                return;
            }
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
