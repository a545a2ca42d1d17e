/*
 * Shows a member's lotus-pond screen: a user card, three tier labels, three pond figures and two
 * tabbed record fragments. initViews builds the presenters and the pager, then loadUserData
 * requests lotus info and user info with the saved login token. Results come back through
 * showLotusInfo and showUserInfo, and the "lolu" tag ties the user-info request to the callback
 * that accepts it. Tapping a tier label or a figure row calls requestRule with a text code. That
 * fetches explanatory HTML and shows it in an XPopup confirm dialog.
 */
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

import app.base.FragmentPagerAdapter;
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
  @BindView(R.id.title_lotus)
  public TitleBar titleLotus;
  @BindView(R.id.tv_user_info)
  public SuperTextView tvUserInfo;
  @BindView(R.id.tv_red)
  public TextView tvRed;
  @BindView(R.id.tv_white)
  public TextView tvWhite;

  @BindView(R.id.tv_gold)
  public TextView tvGold;
  @BindView(R.id.tv_lotus_have)
  public SuperTextView tvLotusHave;
  @BindView(R.id.tv_lotus_everyone)
  public SuperTextView tvLotusEveryone;
  @BindView(R.id.tv_lotus)
  public SuperTextView tvLotus;
  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;
  /**
   * Tab texts are applied by index, so their order must match the fragments list: dividend records
   * first, lotus-pond records second.
   */
  public String[] tabTitles = new String[] { "分红记录" ,"荷花池记录"};
  @BindView(R.id.viewpager)
  public ViewPager viewpager;
  public PagerAdapter fpAdapter;
  /**
   * Filled in initViews with the dividend fragment at index 0 and the record fragment at index 1,
   * the same order as tabTitles.
   */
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

  /**
   * Tier labels pass an empty title, so showDialog falls back to the heading "内容说明".
   */
  @OnClick({R.id.tv_red, R.id.tv_white, R.id.tv_gold}) public void LotUsPondViewClickListener(View v) {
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

  @Override public void initViews() {
    // Both presenters must exist before loadUserData runs at the end of this method and before any
    // click reaches requestRule.
    lotusPresenter = new LotusInfoLoader(this);
    userInfoPresenter = new UserInfoPresenter(this);


    fragments.add(lotusPondDividendFragment);
    fragments.add(lotusRecordFragment);

    tabLayout.addTab(tabLayout.newTab());
    tabLayout.addTab(tabLayout.newTab());
    // Links the tabs to the pager before the adapter is set. The tab texts are written afterwards
    // from tabTitles.
    tabLayout.setupWithViewPager(viewpager, false);

    fpAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments);
    viewpager.setAdapter(fpAdapter);

    // getTabAt returns null for an index past the tab count, so tabTitles must not have more
    // entries than there are tabs (two here).
    for (int i = 0; i < tabTitles.length; i++) {
      tabLayout.getTabAt(i).setText(tabTitles[i]);
    }

    loadUserData();
  }

  @Override public void initWidgets() {
    findViewById(R.id.tv_my_lotus).setOnClickListener(
        view -> startActivity(new Intent(this, ShareholderMealActivity.class)));
    setupClickListeners();

  }

  /**
   * 请求菜单的说明
   */
  public final void requestRule(final String title, String code) {

    // Fetches the text stored under the given code. The dialog appears only when the bean, its
    // data and its content are all non-empty. Errors and empty content fail silently.
    userInfoPresenter.loadCommonText(new UserInfoPresenter.TextCallback() {
      @Override public void showText(CommonTextBean textBean) {
        if (EmptyUtils.isNotEmpty(textBean) && EmptyUtils.isNotEmpty(textBean.data) && EmptyUtils.isNotEmpty(textBean.data.content))
        {
          showDialog(title, textBean.data.content);
        }
      }

      @Override public void showError() {

      }
    }, code);
  }

  public final void showDialog(String title, String message) {
    // The message is rendered as HTML through Html.fromHtml. Confirming only closes the dialog.
    new XPopup.Builder(activity).asConfirm(
        TextUtils.isEmpty(title) ? "内容说明" : title,
        Html.fromHtml(message), new OnConfirmListener() {
          @Override public void onConfirm() {

          }
        }).show();
  }

  public final void setupClickListeners() {
    // Unlike the tier labels, each figure row supplies its own dialog heading along with its code.
    tvLotusHave.setCenterTvClickListener(() -> requestRule("所持荷花", "SCHE"));
    tvLotusEveryone.setCenterTvClickListener(() -> requestRule("每朵荷花", "MDHH"));
    tvLotus.setCenterTvClickListener(() -> requestRule("荷花池", "HHC"));
  }

  public final void loadUserData() {
    // This is the token that LoginActivity stores after a successful login. When userInfo or the
    // token is empty, nothing is requested and the views keep their layout defaults.
    String token = (String) new SpUtils().get("token", "");

    if (EmptyUtils.isEmpty(userInfo)) {
      return;
    }
    if (EmptyUtils.isEmpty(token)) {
      return;
    }
    lotusPresenter.loadLotusInfo(token);
    // The "lolu" tag is echoed back to showUserInfo, which ignores any other tag.
    userInfoPresenter.loadUserInfo("lolu", token);


  }

  @Override public void showError() {

  }

  @Override public void showLotusInfo(LotusInfoBean lotusInfo) {
    if (EmptyUtils.isNotEmpty(lotusInfo)&&EmptyUtils.isNotEmpty(lotusInfo.data)){
      // Each figure shows "" when its value is empty and its String.valueOf text otherwise.
      tvLotusHave.setCenterString(EmptyUtils.isEmpty(lotusInfo.data.userShareAcquisition)?"":String.valueOf(lotusInfo.data.userShareAcquisition));
      tvLotusEveryone.setCenterString(EmptyUtils.isEmpty(lotusInfo.data.perSharePrice)?"":String.valueOf(lotusInfo.data.perSharePrice));
      tvLotus.setCenterString(EmptyUtils.isEmpty(lotusInfo.data.lotusPondPrice)?"":String.valueOf(lotusInfo.data.lotusPondPrice));
    }
  }

  @Override public void onMedicineInfoError() {

  }

  @Override public void showUserInfo(String tag, UserInfoBean userInfoBean) {
    // The same callback can deliver results for other requests; only results tagged "lolu" update
    // this screen.
    if (!TextUtils.equals(tag, "lolu")) {
      return;
    }
    if (EmptyUtils.isNotEmpty(userInfoBean)&&EmptyUtils.isNotEmpty(userInfoBean.data)){
      CommonUtils.loadImageCropped(activity,tvUserInfo.getLeftIconIV(),userInfoBean.data.avatar);
      // The two names are joined with no separator: userName "A" and nickName "B" display as "AB".
      // A missing part contributes "".
      tvUserInfo.setLeftTopString(
          (EmptyUtils.isEmpty(userInfoBean.data.userName)?"":String.valueOf(userInfoBean.data.userName))+(EmptyUtils.isEmpty(userInfoBean.data.nickName)?"":userInfoBean.data.nickName)
      );
      tvUserInfo.setLeftBottomString(EmptyUtils.isEmpty(userInfoBean.data.examineTime)?"":String.valueOf(userInfoBean.data.examineTime));
      // Tier mapping: "4" highlights red, "5" white and "6" gold, and any other value greys all
      // three. An empty id leaves the colours as they were.
      if (EmptyUtils.isNotEmpty(userInfoBean.data.vipMemberId)){
        switch (userInfoBean.data.vipMemberId){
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
    // Each label uses text_main when flagged and text_gray8 otherwise. Every call in this class
    // flags at most one label.
    tvWhite.setTextColor(isWhite ? getResources().getColor(R.color.text_main) : getResources().getColor(R.color.text_gray8));
    tvRed.setTextColor(isRed ? getResources().getColor(R.color.text_main) : getResources().getColor(R.color.text_gray8));
    tvGold.setTextColor(isGold ? getResources().getColor(R.color.text_main) : getResources().getColor(R.color.text_gray8));
  }
}
