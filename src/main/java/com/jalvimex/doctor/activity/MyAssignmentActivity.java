package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.doctor.R;

import app.ui.base.ToastUtils;

import java.util.HashMap;

/**
 * description: 我的指派
 */
public final class MyAssignmentActivity extends ToastUtils {

    public HashMap _$_findViewCache;

    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_assignment);
        TextView appTitle = (TextView) _$_findCachedViewById(R.id.appTitle);
        appTitle.setText("我的指派");
    }

    @Override
    public void initListener() {
    }

    /**
     * Relies on initView having set the content view first. Repeated tabLayout lookups all return
     * the same cached view.
     */
    @Override
    public void initData() {
        String[] titles = new String[]{"未处理", "已处理"};
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout2.newTab());
        TabLayout tabLayout3 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout tabLayout4 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        tabLayout3.addTab(tabLayout4.newTab());
        int ix = 0;
        // Sets titles at indexes 0 and 1, then attaches the listener once, after both titles are
        // set. Adding a title means adding a call above and raising the stop index.
        while (true) {
            TabLayout tabLayout5 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
            TabLayout.Tab v = tabLayout5.getTabAt(ix);
            v.setText(titles[ix]);
            if (ix == 1) {
                TabLayout tabLayout6 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
                tabLayout6.addOnTabSelectedListener(new TabSelectedListener());
                return;
            }
            ix++;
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
     * Static, so it holds no reference to the activity. Only onTabUnselected acts on the tab;
     * the other two do nothing.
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
            tab.select();
        }
    }
}
