/*
 * Shows the signed-in user's membership details on three cards and lets the user buy a package.
 * initWidgets creates the presenter and the preference store and wires the apply button. initViews
 * then reads the saved token and either shows the login dialog or asks the presenter to load data,
 * which comes back through showMyCenterVip. Choosing a package in the purchase dialog opens the
 * payment screen, and a matching event bus message closes this screen.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.doctor.request.MyCenterVipPresenter;
import app.ui.base.RequestCodes;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.PayActivity;
import com.jalvimex.doctor.bean.MyCenterVipBean;
import com.jalvimex.doctor.bean.VipPackageBean;
import com.jalvimex.doctor.dialog.VipDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

public class VIPActivity extends TitleBarActivity implements MyCenterVipPresenter.MyCenterVipView {
    @BindView(R.id.iv_user_avaral)
    public CircleImageView ivUserAvaral;
    @BindView(R.id.iv_user_avaral2)
    public CircleImageView ivUserAvaral2;
    @BindView(R.id.iv_user_avaral3)
    public CircleImageView ivUserAvaral3;
    @BindView(R.id.rl_user_info)
    public RelativeLayout rlUserInfo;
    @BindView(R.id.rl_user_info2)
    public RelativeLayout rlUserInfo2;
    @BindView(R.id.rl_user_info3)
    public RelativeLayout rlUserInfo3;
    @BindView(R.id.seekBar_people)
    public ProgressBar seekBarPeople;
    @BindView(R.id.seekBar_people2)
    public ProgressBar seekBarPeople2;
    @BindView(R.id.seekBar_people3)
    public ProgressBar seekBarPeople3;
    @BindView(R.id.title_vip)
    public TitleBar titleVip;
    @BindView(R.id.tv_btn_apply_vip)
    public TextView tvBtnApplyVip;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_desc2)
    public TextView tvDesc2;
    @BindView(R.id.Tv_level_name)
    public TextView tvLevelName;
    @BindView(R.id.Tv_level_name2)
    public TextView tvLevelName2;
    @BindView(R.id.Tv_level_name3)
    public TextView tvLevelName3;
    @BindView(R.id.tv_people_num)
    public TextView tvPeopleNum;
    @BindView(R.id.tv_people_num2)
    public TextView tvPeopleNum2;
    @BindView(R.id.tv_people_num3)
    public TextView tvPeopleNum3;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_time2)
    public TextView tvTime2;
    @BindView(R.id.tv_time3)
    public TextView tvTime3;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTitle2)
    public TextView tvTitle2;
    @BindView(R.id.tvTitle3)
    public TextView tvTitle3;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.view2_vip3)
    public View view2Vip3;
    @BindView(R.id.view3)
    public View view3;
    @BindView(R.id.view3_vip2)
    public View view3Vip2;
    @BindView(R.id.view3_vip3)
    public View view3Vip3;
    @BindView(R.id.view_bottom)
    public View viewBottom;
    @BindView(R.id.view_bottom2)
    public View viewBottom2;
    @BindView(R.id.view_bottom3)
    public View viewBottom3;
    @BindView(R.id.view_left)
    public View viewLeft;
    @BindView(R.id.view_left2)
    public View viewLeft2;
    @BindView(R.id.view_left3)
    public View viewLeft3;
    @BindView(R.id.view_right)
    public View viewRight;
    @BindView(R.id.view_right2)
    public View viewRight2;
    @BindView(R.id.view_right3)
    public View viewRight3;
    @BindView(R.id.view_top)
    public View viewTop;
    @BindView(R.id.view_top2)
    public View viewTop2;
    @BindView(R.id.view_top3)
    public View viewTop3;
    @BindView(R.id.view_vip2)
    public View viewVip2;
    @BindView(R.id.vip1)
    public ConstraintLayout vip1;
    @BindView(R.id.vip2)
    public ConstraintLayout vip2;
    @BindView(R.id.vip3)
    public ConstraintLayout vip3;
    /**
     * Assigned in initWidgets. initViews calls it, so initWidgets must run first.
     */
    public MyCenterVipPresenter presenter;
    /**
     * Read for the saved token both when loading and when opening the purchase dialog.
     */
    public SpUtils spUtil;

    /**
     * A load failure leaves the cards as they were.
     */
    @Override
    public void showMyCenterVipError() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_layout;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_vip;
    }

    @Override
    public void initViews() {
        // Creates the store if it is still unset, so the token lookup below does not depend on
        // initWidgets for it.
        if (EmptyUtils.isEmpty(this.spUtil)) {
            this.spUtil = new SpUtils();
        }
        // The empty default means a missing token is treated the same as a blank one, and either
        // leads to the login dialog.
        String token = (String) this.spUtil.get("token", "");
        if (EmptyUtils.isEmpty(token)) {
            showLoginDialog();
        } else {
            this.presenter.loadMyCenterVip(token);
        }
    }

    @Override
    public void initWidgets() {
        this.presenter = new MyCenterVipPresenter(this);
        this.spUtil = new SpUtils();
        // Finds the apply button by id instead of using the bound tvBtnApplyVip field. Both refer
        // to the same view id.
        findViewById(R.id.tv_btn_apply_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPurchaseDialog();
            }
        });
    }

    /**
     * Reads the token again each time the dialog opens, so a login made after initViews is picked
     * up.
     */
    public final void showPurchaseDialog() {
        String token = (String) this.spUtil.get("token", "");
        VipDialog vipDialog = new VipDialog(this, token);
        vipDialog.setOnVipListener(new VipDialog.OnVipPackageListener() {
            @Override
            public void onVipPackageSelected(VipPackageBean vipPackageBean) {
                // Only the first entry of the chosen package's data list is used. Its price, id
                // and type are passed as strings under the extras price, joinId and type, the same
                // keys the meal detail screen sends to PayActivity.
                startActivity(new Intent(VIPActivity.this, PayActivity.class).putExtra("price", "" + vipPackageBean.data.get(0).price).putExtra("joinId", "" + vipPackageBean.data.get(0).id).putExtra("type", "" + vipPackageBean.data.get(0).type));
            }
        });
        // The builder registers the dialog as a custom popup, and the dialog is then opened
        // through its own show call.
        new XPopup.Builder(this).asCustom(vipDialog);
        vipDialog.show();
    }

    /**
     * The event bus delivers this on the main thread. A message whose arg1 equals the shared
     * request code closes this screen, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.arg1 == RequestCodes.requestCode) {
            finish();
        }
    }

    /**
     * Fills the three cards with identical values from one response. Nothing changes when the bean
     * or its data is empty, so earlier text stays.
     */
    @Override
    public void showMyCenterVip(MyCenterVipBean myCenterVipBean) {
        String nickSuffix;
        String nickSuffix2;
        String nickSuffix3;
        if (EmptyUtils.isNotEmpty(myCenterVipBean) && EmptyUtils.isNotEmpty(myCenterVipBean.data)) {
            MyCenterVipBean.DataBean dataBean = myCenterVipBean.data;
            // Avatar images load only when a URL is present. Otherwise the image views are left
            // untouched.
            if (EmptyUtils.isNotEmpty(dataBean.avatar)) {
                Glide.with(this.activity).load(dataBean.avatar).into(this.ivUserAvaral);
                Glide.with(this.activity).load(dataBean.avatar).into(this.ivUserAvaral2);
                Glide.with(this.activity).load(dataBean.avatar).into(this.ivUserAvaral3);
            }
            // The name line is the user name followed by the nickname in parentheses. userName Ann
            // and nickName A give Ann(A), an empty nickName gives Ann, and an empty userName gives
            // an empty line even if a nickname exists.
            StringBuilder sb = new StringBuilder();
            if (!EmptyUtils.isEmpty(dataBean.userName)) {
                sb.append(dataBean.userName);
                if (EmptyUtils.isEmpty(dataBean.nickName)) {
                    nickSuffix = "";
                } else {
                    nickSuffix = "(" + dataBean.nickName + ")";
                }
                sb.append(nickSuffix);
            }
            this.tvTitle.setText(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            if (!EmptyUtils.isEmpty(dataBean.userName)) {
                sb2.append(dataBean.userName);
                if (EmptyUtils.isEmpty(dataBean.nickName)) {
                    nickSuffix2 = "";
                } else {
                    nickSuffix2 = "(" + dataBean.nickName + ")";
                }
                sb2.append(nickSuffix2);
            }
            this.tvTitle2.setText(sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            if (!EmptyUtils.isEmpty(dataBean.userName)) {
                sb3.append(dataBean.userName);
                if (EmptyUtils.isEmpty(dataBean.nickName)) {
                    nickSuffix3 = "";
                } else {
                    nickSuffix3 = "(" + dataBean.nickName + ")";
                }
                sb3.append(nickSuffix3);
            }
            this.tvTitle3.setText(sb3.toString());
            // The level prefix always shows. Only the name after it falls back to empty.
            this.tvLevelName.setText("当前等级:" + (EmptyUtils.isEmpty(dataBean.memberVipName) ? "" : dataBean.memberVipName));
            this.tvLevelName2.setText("当前等级:" + (EmptyUtils.isEmpty(dataBean.memberVipName) ? "" : dataBean.memberVipName));
            this.tvLevelName3.setText("当前等级:" + (EmptyUtils.isEmpty(dataBean.memberVipName) ? "" : dataBean.memberVipName));
            // Unlike the level lines, an empty expiry clears the whole text, so the expiry suffix
            // appears only with a date.
            this.tvTime.setText(EmptyUtils.isEmpty(dataBean.vipOverTime) ? "" : dataBean.vipOverTime + "到期");
            this.tvTime2.setText(EmptyUtils.isEmpty(dataBean.vipOverTime) ? "" : dataBean.vipOverTime + "到期");
            this.tvTime3.setText(EmptyUtils.isEmpty(dataBean.vipOverTime) ? "" : dataBean.vipOverTime + "到期");
            // Both descriptions are parsed as HTML, so markup in explain and interests is rendered
            // instead of shown as tags.
            this.tvDesc.setText(Html.fromHtml(EmptyUtils.isEmpty(dataBean.explain) ? "" : dataBean.explain));
            this.tvDesc2.setText(Html.fromHtml(EmptyUtils.isEmpty(dataBean.interests) ? "" : dataBean.interests));
            // Counts follow the same rule as the level: the prefix is kept, and the value is blank
            // when empty.
            this.tvPeopleNum.setText("邀请普通用户:" + (EmptyUtils.isEmpty(dataBean.sameLevelCount) ? "" : dataBean.sameLevelCount));
            this.tvPeopleNum2.setText("邀请普通用户:" + (EmptyUtils.isEmpty(dataBean.sameLevelCount) ? "" : dataBean.sameLevelCount));
            // Builds the third card's count line a different way but gives the same text as the
            // first two. A count of 5 gives the prefix followed by 5.
            StringBuilder sb4 = new StringBuilder();
            sb4.append("邀请普通用户:");
            Object count = "";
            if (!EmptyUtils.isEmpty(dataBean.sameLevelCount)) {
                count = dataBean.sameLevelCount;
            }
            sb4.append(count);
            this.tvPeopleNum3.setText(sb4.toString());
        }
    }
}
