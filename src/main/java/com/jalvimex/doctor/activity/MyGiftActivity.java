/*
 * Screen with the title set in initView and two tabs built in initData, followed by a static
 * TabSelectedListener. Views come from findCachedView, which keeps each findViewById result in
 * viewCache by id. An id that found nothing is stored as null and looked up again on later calls.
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
 * description: 我的礼物
 */

public final class MyGiftActivity extends ToastUtils {

    public HashMap<Integer, View> viewCache;

    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gift);
        TextView appTitle = (TextView) findCachedView(R.id.appTitle);
        appTitle.setText("我的礼物");
    }

    @Override
    public void initListener() {

    }

    /**
     * Relies on initView having set the content view first.
     */
    @Override
    public void initData() {
        String[] titles = new String[]{"收到礼物", "打赏礼物"};
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // Labels tab 0, moves to 1, labels it, and only then takes the branch that registers the
        // listener and returns.
        int ix = 0;
        while (true) {
            tabLayout.getTabAt(ix).setText(titles[ix]);
            if (ix != 1) {
                ix++;
                continue;
            } else {
                // Registered after both tabs are added and labeled, so the automatic selection of
                // the first tab is not delivered to it.
                tabLayout.addOnTabSelectedListener(new TabSelectedListener());
                return;
            }
        }
    }

    /**
     * Returns the cached view when one exists. Otherwise it calls findViewById and stores the
     * result, even when that result is null.
     */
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

    /**
     * Static, so it holds no reference to the activity. Only onTabUnselected acts on the tab;
     * the other two do nothing.
     */
    public static final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            tab.select();
        }
    }
}
