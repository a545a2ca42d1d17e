/*
 * Shows the wallet screen: three record lists in swipeable tabs and a header with share profit,
 * account and profit figures. initWidgets requests user info tagged "lolu" and builds the tabs and
 * the pager. showUserInfo answers only that tag, fills the header texts and uses the member level
 * to decide whether the top section shows. The apply button opens the cash withdrawal screen.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.fragment.MyCenterWalletCostRecordFragment;
import com.jalvimex.doctor.fragment.MyCenterWalletGetMoneyRecordFragment;
import com.jalvimex.doctor.fragment.MyCenterWalletShareRecordFragment;

import app.base.FragmentPagerAdapter;
import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.doctor.request.UserInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletAcitivity extends TitleBarActivity implements UserInfoPresenter.UserInfoView {

    @BindView(R.id.title_my_wallet)
    public TitleBar titleMyWallet;
    @BindView(R.id.tv_apply)
    public TextView tvApply;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tv_share)
    public SuperTextView tvShare;
    @BindView(R.id.tv_account)
    public SuperTextView tvAccount;
    @BindView(R.id.tv_get)
    public SuperTextView tvGet;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    public FragmentPagerAdapter pagerAdapter;

    /**
     * Titles are matched to fragments by index, so this order must follow the order in which
     * initWidgets adds the fragments.
     */
    public String[] tabTitles = new String[]{"消息明细", "分享收益", "佣金收益"};
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Created along with the activity, so these same instances are handed to the pager adapter.
     */
    public MyCenterWalletCostRecordFragment costRecordFragment = MyCenterWalletCostRecordFragment.newInstance();
    public MyCenterWalletShareRecordFragment shareRecordFragment = MyCenterWalletShareRecordFragment.newInstance();
    public MyCenterWalletGetMoneyRecordFragment getMoneyRecordFragment = MyCenterWalletGetMoneyRecordFragment.newInstance();

    public UserInfoPresenter userInfoPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_my_wallet;
    }

    @Override
    public void initViews() {
        //申请提现
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MyCenterWalletApplyCashActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initWidgets() {
        SpUtils tokenStore = new SpUtils();
        String token = (String) tokenStore.get("token", "");
        userInfoPresenter = new UserInfoPresenter(this);
        // The tag "lolu" comes back in showUserInfo and is the only tag that method accepts.
        userInfoPresenter.loadUserInfo("lolu", token);

        new UserInfoPresenter(this);

        //消息明细、分享收益、佣金收益
        fragments.add(costRecordFragment);
        fragments.add(shareRecordFragment);
        fragments.add(getMoneyRecordFragment);

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // Passing false means the tabs do not refresh themselves when the pager's adapter data
        // later changes.
        tabLayout.setupWithViewPager(viewPager, false);

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(pagerAdapter);

        // Titles are set by position after the adapter is attached; getTabAt returns null for a
        // missing position, so this loop needs at least three tabs.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }

    }

    @Override
    public void showUserInfo(String tag, UserInfoBean userInfoBean) {
        // Replies for other tags are ignored, so other requests on the same view do not touch this
        // screen.
        if (!TextUtils.equals(tag, "lolu")) {
            return;
        }
        if (EmptyUtils.isNotEmpty(userInfoBean) && EmptyUtils.isNotEmpty(userInfoBean.data)
        ) {
            // With no member id, the top section keeps its current visibility.
            if (EmptyUtils.isNotEmpty(userInfoBean.data.vipMemberId)) {
                // Only member levels 4, 5 and 6 see the top section
                switch(userInfoBean.data.vipMemberId) {
                    case "4":
                    case "5":
                    case "6":
                        llTop.setVisibility(View.VISIBLE);
                        break;
                    default:
                        llTop.setVisibility(View.GONE);
                }
            }
            // An empty value blanks the text. Account and profit are turned into strings by
            // concatenation.
            tvShare.setCenterString(EmptyUtils.isEmpty(userInfoBean.data.shareProfit) ? "" : userInfoBean.data.shareProfit);
            tvAccount.setCenterString(EmptyUtils.isEmpty(userInfoBean.data.account) ? "" : userInfoBean.data.account + "");
            tvGet.setCenterString(!EmptyUtils.isEmpty(userInfoBean.data.profit) ? userInfoBean.data.profit + "" : "");
        }
    }

    /**
     * Failures leave the header as it is.
     */
    @Override
    public void onMedicineInfoError() {

    }


}
