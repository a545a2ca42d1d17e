/*
 * Screen with the title set in initView and three tabs built in initData, followed by a listener
 * whose methods are all empty. Views come from findCachedView, which keeps each findViewById
 * result in viewCache by id and retries ids that found nothing. initData finds the TabLayout
 * through that cache, so it needs the content view set first.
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
 * description: 我的圈子
 */
public final class MyCircleActivity extends ToastUtils {

    public HashMap<Integer, View> viewCache;

    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_circle);
        TextView appTitle = (TextView) findCachedView(R.id.appTitle);
        appTitle.setText("我的圈子");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Three titles match the three addTab calls below. The loop stops at index 2, so all three
        // counts must change together.
        String[] titles = new String[]{"审核中", "审核成功", "审核失败"};
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // Sets the text of tabs 0, 1 and 2 in order, then registers the listener once at index 2
        // and returns.
        int i = 0;
        while (true) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(titles[i]);
            if (i == 2) {
                tabLayout.addOnTabSelectedListener(new TabSelectedListener());
                return;
            }
            i++;
        }
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Static, so it keeps no reference to the activity. All three callbacks are empty.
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
