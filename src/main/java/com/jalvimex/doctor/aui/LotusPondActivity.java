package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.ShareholderMealActivity;
import com.jalvimex.doctor.bean.CommonTextBean;
import com.jalvimex.doctor.bean.LotusInfoBean;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.fragment.LotusPondDividendFragment;
import com.jalvimex.doctor.fragment.LotusRecordFragment;

import common.frame.app.base.TabFragmentAdapter;
import app.base.TitleBarActivity;
import app.doctor.request.LotusInfoLoader;
import app.doctor.request.UserInfoPresenter;
import app.core.CommonUtils;
import app.core.EmptyUtils;
import app.core.SpUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.viewpager.widget.PagerAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 莲花池
 */
public class LotusPondActivity extends TitleBarActivity
    implements LotusInfoLoader.LotusInfoView, UserInfoPresenter.UserInfoView {

  public LotusInfoLoader lotusPresenter;
  @BindView
  public TitleBar titleLotus;
  @BindView
  public SuperTextView tvUserInfo;
  @BindView
  public TextView tvRed;
  @BindView
  public TextView tvWhite;

  @BindView
  public TextView tvGold;
  @BindView
  public SuperTextView tvLotusHave;
  @BindView
  public SuperTextView tvLotusEveryone;
  @BindView
  public SuperTextView tvLotus;
  @BindView
  public TabLayout tabLayout;
  public String[] tabTitles = new String[] { "分红记录" ,"荷花池记录"};
  @BindView
  public ViewPager viewpager;
  public PagerAdapter fpAdapter;
  public List<Fragment> fragments = new ArrayList<>();
  public LotusPondDividendFragment lotusPondDividendFragment =
      LotusPondDividendFragment.newInstance();
  public LotusRecordFragment lotusRecordFragment = LotusRecordFragment.newInstance();
  public UserInfoPresenter userInfoPresenter;

  @Override public int getLayoutId() {
    return R.layout.activity_lotus;
  }

  @Override public int getTitleBarId() {
    return R.id.title_lotus;
  }

  @OnClick public void LotUsPondViewClickListener(View v) {
    switch (v.getId()) {
      case R.id.tv_red:
        requestRule("", "HHSM");
        break;
      case R.id.tv_white:
        requestRule("", "BHSM");
        break;
      case R.id.tv_gold:
        requestRule("", "JHSM");
        break;
    }
  }

  @Override public void initView() {
    lotusPresenter = new LotusInfoLoader(this);
    userInfoPresenter = new UserInfoPresenter(this);


    fragments.add(lotusRecordFragment);
    fragments.add(lotusPondDividendFragment);

    tabLayout.addTab(tabLayout.newTab());
    tabLayout.addTab(tabLayout.newTab());
    tabLayout.setupWithViewPager(viewpager, false);

    fpAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
    viewpager.setAdapter((TabFragmentAdapter) fpAdapter);

    for (int i = 0; i < tabTitles.length; i++) {
      tabLayout.getTabAt(i).r(tabTitles[i]);
    }

    loadUserData();
  }

  @Override public void initData() {
    findViewById(R.id.tv_my_lotus).setOnClickListener(
        view -> startActivity(new Intent(this, ShareholderMealActivity.class)));
    setupClickListeners();

  }

  /**
   * 请求菜单的说明
   */
  public final void requestRule(final String title, String s) {

    userInfoPresenter.loadCommonText(new UserInfoPresenter.TextCallback() {
      @Override public void showText(CommonTextBean object) {
        if (EmptyUtils.isNotEmpty(object) && EmptyUtils.isNotEmpty(object.data) && EmptyUtils.isNotEmpty(object.data.content))
        {
          showDialog(title, object.data.content);
        }
      }

      @Override public void showError() {

      }
    }, s);
  }

  public final void showDialog(String title, String message) {
    new XPopup.Builder(activity).a(
        TextUtils.isEmpty(title) ? "内容说明" : title,
        Html.fromHtml(message), new OnConfirmListener() {
          @Override public void a() {

          }
        }).S();
  }

  public final void setupClickListeners() {
    tvLotusHave.G(() -> requestRule("所持荷花", "SCHE"));
    tvLotusEveryone.G(() -> requestRule("每朵荷花", "MDHH"));
    tvLotus.G(() -> requestRule("荷花池", "HHC"));
  }

  public final void loadUserData() {
    String token = (String) new SpUtils().get("token", "");

    if (EmptyUtils.isEmpty2(userInfo)) {
      return;
    }
    if (EmptyUtils.isEmpty2(token)) {
      return;
    }
    lotusPresenter.loadLotusInfo(token);
    userInfoPresenter.loadUserInfo("lolu", token);


  }

  @Override public void onLoadComplete() {

  }

  @Override public void showLotusInfo(LotusInfoBean object) {
    if (EmptyUtils.isNotEmpty(object)&&EmptyUtils.isNotEmpty(object.data)){
      tvLotusHave.F(EmptyUtils.isEmpty2(object.data.perSharePrice)?"":String.valueOf(object.data.perSharePrice));
      tvLotusEveryone.F(EmptyUtils.isEmpty2(object.data.userShareAcquisition)?"":String.valueOf(object.data.userShareAcquisition));
      tvLotus.F(EmptyUtils.isEmpty2(object.data.lotusPondPrice)?"":String.valueOf(object.data.lotusPondPrice));
    }
  }

  @Override public void onLoadError() {

  }

  @Override public void showUserInfo(String url, UserInfoBean object) {
    if (!TextUtils.equals(url, "lolu")) {
      return;
    }
    if (EmptyUtils.isNotEmpty(object)&&EmptyUtils.isNotEmpty(object.data)){
      CommonUtils.loadImageCropped(activity,tvUserInfo.getLeftIconIV(),object.data.avatar);
      tvUserInfo.U(
          (EmptyUtils.isEmpty2(object.data.userName)?"":String.valueOf(object.data.userName))+(EmptyUtils.isEmpty2(object.data.nickName)?"":object.data.nickName)
      );
      tvUserInfo.S(EmptyUtils.isEmpty2(object.data.examineTime)?"":String.valueOf(object.data.examineTime));
      if (EmptyUtils.isNotEmpty(object.data.vipMemberId)){
        switch (object.data.vipMemberId){
          case "4":
            updateVipColors(true,false,false);
            break;
          case "5":
            updateVipColors(false,true,false);
            break;
          case "6":
            updateVipColors(false,false,true);
            break;
          default:
            updateVipColors(false,false,false);
        }
      }

    }
  }

  public final void updateVipColors(boolean isRed, boolean isWhite, boolean isGold) {
    tvWhite.setTextColor(isRed ? getResources().getColor(R.color.text_main) : getResources().getColor(R.color.text_gray8));
    tvRed.setTextColor(isRed ? getResources().getColor(R.color.text_main) : getResources().getColor(R.color.text_gray8));
    tvGold.setTextColor(isRed ? getResources().getColor(R.color.text_main) : getResources().getColor(R.color.text_gray8));
  }
}
