/*
 * Lets the user request a cash withdrawal on one of two payment pages, WeChat and Alipay, shown as
 * pager tabs, with a link to the withdrawal record screen. initWidgets builds the tabs and pager
 * and wires up the record link. onActivityResult routes results with request codes 7002 and 7003
 * to the onImageResult of the matching page's fragment.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.fragment.applycash.WalletCashAlipayFragment;
import com.jalvimex.doctor.fragment.applycash.WalletCashWechatFragment;

import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.base.FragmentPagerAdapter;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCenterWalletApplyCashActivity extends TitleBarActivity {

    @BindView(R.id.title_apply_cash)
    public TitleBar titleApplyCash;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Index 0 labels wechatFragment's tab and index 1 labels alipayFragment's tab.
     */
    public String[] tabTitles = new String[]{"微信", "支付宝"};
    public List<Fragment> fragments = new ArrayList<>();
    public PagerAdapter adapter;
    /**
     * Both fragments are created with the activity and kept in fields, so onActivityResult can
     * hand results to them directly.
     */
    public WalletCashWechatFragment wechatFragment = WalletCashWechatFragment.newInstance();
    public WalletCashAlipayFragment alipayFragment = WalletCashAlipayFragment.newInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cash;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_apply_cash;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initWidgets() {
        fragments.add(wechatFragment);
        fragments.add(alipayFragment);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.setupWithViewPager(viewPager, false);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // tv_record has no bound field, so it is looked up here, and a click on it opens
        // MyCenterApplyCashRecordActivity.
        findViewById(R.id.tv_record).setOnClickListener(view -> {
            startActivity(new Intent(this, MyCenterApplyCashRecordActivity.class));
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before the routing below, so codes other than 7002 and 7003 get only this default
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
        if (EmptyUtils.isNotEmpty(requestCode)) {
            // Hand the result to the fragment of the tab that started the request
            switch (requestCode) {
                // 7002 goes to the WeChat page and 7003 to the Alipay page, matching the order of
                // the tabs.
                case 7002:
                    if (wechatFragment != null)
                        wechatFragment.onImageResult(requestCode, resultCode, data);
                    break;
                case 7003:
                    if (alipayFragment != null)
                        alipayFragment.onImageResult(requestCode, resultCode, data);
                    break;
            }
        }
    }
}
