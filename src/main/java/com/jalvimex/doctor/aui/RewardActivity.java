/*
 * Shows a single-tab pager of received gifts, with a title-bar action that opens the coin screen.
 * initWidgets builds the fragment list, links the tab strip to the pager, attaches the adapter and
 * then writes the tab captions from tabTitles. onRightClick handles the title-bar text set there.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

import app.base.FragmentPagerAdapter;
import app.base.TitleBarActivity;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.fragment.MyRewardGiftFragment;

import java.util.ArrayList;
import java.util.List;

public class RewardActivity extends TitleBarActivity {
    public PagerAdapter pagerAdapter;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.title_my_reward)
    public TitleBar titleMyReward;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Captions are applied by index, so each entry needs a tab at the same position.
     */
    public String[] tabTitles = {"收到礼物"};
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Created together with the activity, so the pager always shows this one instance.
     */
    public MyRewardGiftFragment rewardGiftFragment = MyRewardGiftFragment.newInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_layout;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_my_reward;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initWidgets() {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRightTitle("兑换");
        }
        this.fragments.add(this.rewardGiftFragment);
        this.tabLayout.addTab(this.tabLayout.newTab());
        // Passing false turns off automatic tab refresh when the adapter's data changes.
        this.tabLayout.setupWithViewPager(this.viewpager, false);
        this.pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), this.fragments);
        this.viewpager.setAdapter(this.pagerAdapter);
        // Titles are set after the adapter is attached, so they are written onto the tabs that
        // exist at that point. getTabAt returns null for a missing index.
        int i=0;
        while (true) {
            if (i >= this.tabTitles.length) {
                return;
            }
            this.tabLayout.getTabAt(i).setText(this.tabTitles[i]);
            i++;
        }
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        super.onRightClick(titleBar);
        startActivity(new Intent(this, MyCoinActivity.class));
    }
}
