/*
 * Hosts two child list fragments in a ViewPager under a TabLayout named from tabTitles, and opens
 * CircleActivity when the title view is tapped. onCreateView only inflates the layout.
 * onViewCreated binds the views, attaches a CallPresenter whose ResponseView callbacks do nothing,
 * builds the pager and links it to the tabs. Whenever a tab is left, both child fragments reload
 * their group lists.
 */
package com.jalvimex.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.CircleActivity;

import app.base.FragmentPagerAdapter;
import app.ui.base.CallPresenter;
import app.ui.base.ResponseView;

import api.response.model.ApiResponse;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements ResponseView {
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Applied in order to the pager's tabs; it must not hold more titles than there are pages, or
     * getTabAt returns null in the loop below.
     */
    public String[] tabTitles = {"在线问答","已结束"};
    public CallPresenter presenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_question_layout, container, false);
        // The empty listener makes this view take taps without acting on them.
        view.findViewById(R.id.fragment_online).setOnClickListener(v -> {
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound field such as tabLayoutCircle or viewPager is used below.
        ButterKnife.bind(this, view);
        presenter = new CallPresenter();
        presenter.attachView(this);
        view.findViewById(R.id.tv_online_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CircleActivity.class));
            }
        });
        // setupWithViewPager below rebuilds the tabs from the pager adapter, so these two added
        // tabs are replaced.
        tabLayoutCircle.addTab(tabLayoutCircle.newTab());
        tabLayoutCircle.addTab(tabLayoutCircle.newTab());
        final OnLineFragment onLineFragment = new OnLineFragment();
        final OnLineFragments onLineFragments = new OnLineFragments();
        // Cleared first, because the list is a field that outlives the view; without this, a
        // second view creation would leave four fragments.
        fragments.clear();
        fragments.add(onLineFragment);
        fragments.add(onLineFragments);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayoutCircle.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager, since that call creates the tabs and would drop
        // texts set earlier.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayoutCircle.getTabAt(i).setText(tabTitles[i]);
        }
        tabLayoutCircle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            // Both lists reload on every tab change, not only the one being left.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                onLineFragment.reloadGroupList();
                onLineFragments.reloadGroupList();
            }
        });


    }

    @Override
    public void onResponse(String flag, JSONObject data) {
    }

    @Override
    public void onNetworkRetry() {

    }

    @BindView(R.id.tv_tab)
    public TextView tvTab;
    @BindView(R.id.tv_tab1)
    public TextView tvTab1;
    @BindView(R.id.tab_layout_circle)
    public TabLayout tabLayoutCircle;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
}
