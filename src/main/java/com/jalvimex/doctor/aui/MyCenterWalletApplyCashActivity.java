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

import a.b0.a.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal screen with a WeChat tab and an Alipay tab; the record link opens
 * MyCenterApplyCashRecordActivity.
 */
public class MyCenterWalletApplyCashActivity extends TitleBarActivity {

    @BindView(R.id.title_apply_cash)
    public TitleBar titleApplyCash;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    public String[] tabTitles = new String[]{"微信", "支付宝"};
    /**
     * Page order follows this list and must match the order of tabTitles.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public a_2 adapter;
    public WalletCashWechatFragment wechatFragment = WalletCashWechatFragment.F2();
    public WalletCashAlipayFragment alipayFragment = WalletCashAlipayFragment.F2();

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

        tabLayout.c(tabLayout.x());
        tabLayout.c(tabLayout.x());
        tabLayout.c(tabLayout.x());

        tabLayout.H(viewPager, false);
        adapter = new FragmentPagerAdapter(w0(), fragments);
        viewPager.setAdapter((FragmentPagerAdapter) adapter);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.v(i).r(tabTitles[i]);
        }
        // tv_record has no bound field, so it is looked up here directly.
        findViewById(R.id.tv_record).setOnClickListener(view -> {
            startActivity(new Intent(this, MyCenterApplyCashRecordActivity.class));
        });
    }


    /**
     * 7002 reaches only the WeChat fragment and 7003 only the Alipay one; any other code is
     * ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base activity sees every result before it is routed.
        super.onActivityResult(requestCode, resultCode, data);
        if (EmptyUtils.isNotEmpty(requestCode)) {
            // Hand the result to the fragment of the tab that started the request
            switch (requestCode) {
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
