/*
 * Shows the user's circle posts split by review state across three pager pages: under review,
 * approved and rejected, with a matching tab strip. initWidgets adds the fragments in that order,
 * links the tabs to the pager, installs the adapter and labels each tab by index. The rejected
 * page uses the general CircleListFragment, while the other two pages have their own fragment
 * types.
 */
package com.jalvimex.doctor.aui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.fragment.CirclePostCheckSuccessFragment;
import com.jalvimex.doctor.fragment.CirclePostCheckingFragment;

import app.ui.fragment.CircleListFragment;
import app.base.TitleBarActivity;
import app.base.FragmentPagerAdapter;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCenterMyPostCircleListActivity extends TitleBarActivity {

    @BindView(R.id.title_circle_my)
    public TitleBar titleCircleMy;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tabLayout_circle)
    public TabLayout tabLayoutCircle;
    /**
     * Order must match fragments: index 0 is checkingFragment, 1 is checkSuccessFragment and 2 is
     * checkFailedFragment.
     */
    public String[] tabTitles = new String[]{"审核中", "审核成功", "审核失败"};
    public List<Fragment> fragments = new ArrayList<>();
    public PagerAdapter adapter;
    public CirclePostCheckingFragment checkingFragment = CirclePostCheckingFragment.newInstance();
    public CirclePostCheckSuccessFragment checkSuccessFragment = CirclePostCheckSuccessFragment.newInstance();
    public CircleListFragment checkFailedFragment = CircleListFragment.newInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_post;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_circle_my;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initWidgets() {
        fragments.add(checkingFragment);
        fragments.add(checkSuccessFragment);
        fragments.add(checkFailedFragment);

        tabLayoutCircle.addTab(tabLayoutCircle.newTab());
        tabLayoutCircle.addTab(tabLayoutCircle.newTab());
        tabLayoutCircle.addTab(tabLayoutCircle.newTab());

        tabLayoutCircle.setupWithViewPager(viewpager, false);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt returns null past the last tab, so this loop needs at least as many tabs as
            // titles.
            tabLayoutCircle.getTabAt(i).setText(tabTitles[i]);
        }
    }
}
