/*
 * Presents the user's assignments as two swipeable fragment pages, unhandled and handled, under a
 * tab strip. initWidgets sets the title and adds both fragments in order. It then links the
 * TabLayout to the ViewPager, installs the pager adapter, and finally labels the tabs from
 * tabTitles by index.
 */
package com.jalvimex.doctor.aui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.fragment.MyAssignmentHandlerFragment;
import com.jalvimex.doctor.fragment.MyAssignmentNoHandlerFragment;

import app.base.TitleBarActivity;
import app.base.FragmentPagerAdapter;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyAssignmentActivity extends TitleBarActivity {

    @BindView(R.id.title_circle_my)
    public TitleBar titleCircleMy;
    @BindView(R.id.tabLayout_circle)
    public TabLayout tabLayoutCircle;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Titles pair with fragments by position: index 0 with noHandlerFragment, index 1 with
     * handlerFragment.
     */
    public String[] tabTitles = new String[]{"未处理", "已处理"};
    public List<Fragment> fragments = new ArrayList<>();
    public PagerAdapter adapter;
    public MyAssignmentNoHandlerFragment noHandlerFragment = MyAssignmentNoHandlerFragment.newInstance();
    public MyAssignmentHandlerFragment handlerFragment = MyAssignmentHandlerFragment.newInstance();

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
        titleCircleMy.setTitle("我的指派");
        fragments.add(noHandlerFragment);
        fragments.add(handlerFragment);

        tabLayoutCircle.addTab(tabLayoutCircle.newTab());
        tabLayoutCircle.addTab(tabLayoutCircle.newTab());

        tabLayoutCircle.setupWithViewPager(viewpager, false);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt returns null for an index past the last tab, so tabTitles must not be
            // longer than the number of tabs.
            tabLayoutCircle.getTabAt(i).setText(tabTitles[i]);
        }

    }
}
