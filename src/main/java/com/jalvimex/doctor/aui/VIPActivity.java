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

/**
 * Membership page with three parallel cards (vip1, vip2, vip3) that show the same user data. Each
 * field without a suffix has twins ending in 2 and 3.
 */
public class VIPActivity extends TitleBarActivity implements MyCenterVipPresenter.MyCenterVipView {
    @BindView
    public CircleImageView ivUserAvaral;
    @BindView
    public CircleImageView ivUserAvaral2;
    @BindView
    public CircleImageView ivUserAvaral3;
    @BindView
    public RelativeLayout rlUserInfo;
    @BindView
    public RelativeLayout rlUserInfo2;
    @BindView
    public RelativeLayout rlUserInfo3;
    @BindView
    public ProgressBar seekBarPeople;
    @BindView
    public ProgressBar seekBarPeople2;
    @BindView
    public ProgressBar seekBarPeople3;
    @BindView
    public TitleBar titleVip;
    @BindView
    public TextView tvBtnApplyVip;
    @BindView
    public TextView tvDesc;
    @BindView
    public TextView tvDesc2;
    @BindView
    public TextView tvLevelName;
    @BindView
    public TextView tvLevelName2;
    @BindView
    public TextView tvLevelName3;
    @BindView
    public TextView tvPeopleNum;
    @BindView
    public TextView tvPeopleNum2;
    @BindView
    public TextView tvPeopleNum3;
    @BindView
    public TextView tvTime;
    @BindView
    public TextView tvTime2;
    @BindView
    public TextView tvTime3;
    @BindView
    public TextView tvTitle;
    @BindView
    public TextView tvTitle2;
    @BindView
    public TextView tvTitle3;
    @BindView
    public View view2;
    @BindView
    public View view2Vip3;
    @BindView
    public View view3;
    @BindView
    public View view3Vip2;
    @BindView
    public View view3Vip3;
    @BindView
    public View viewBottom;
    @BindView
    public View viewBottom2;
    @BindView
    public View viewBottom3;
    @BindView
    public View viewLeft;
    @BindView
    public View viewLeft2;
    @BindView
    public View viewLeft3;
    @BindView
    public View viewRight;
    @BindView
    public View viewRight2;
    @BindView
    public View viewRight3;
    @BindView
    public View viewTop;
    @BindView
    public View viewTop2;
    @BindView
    public View viewTop3;
    @BindView
    public View viewVip2;
    @BindView
    public ConstraintLayout vip1;
    @BindView
    public ConstraintLayout vip2;
    @BindView
    public ConstraintLayout vip3;
    public MyCenterVipPresenter presenter;
    public SpUtils spUtil;

    @Override
    public void showError() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_layout;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_vip;
    }

    /**
     * With no stored token, the login dialog is shown and nothing is requested. Otherwise the VIP
     * data loads with that token. spUtil is created here if it is still empty.
     */
    @Override
    public void initData() {
        if (EmptyUtils.isEmpty(this.spUtil)) {
            this.spUtil = new SpUtils();
        }
        String string = (String) this.spUtil.get("token", "");
        if (EmptyUtils.isEmpty(string)) {
            showLoginDialog();
        } else {
            this.presenter.loadMyCenterVip(string);
        }
    }

    @Override
    public void initWidgets() {
        // initData uses presenter without a null check, so it has to be created before initData
        // runs.
        this.presenter = new MyCenterVipPresenter(this);
        this.spUtil = new SpUtils();
        findViewById(R.id.tv_btn_apply_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VIPActivity.this.showPurchaseDialog();
            }
        });
    }

    /**
     * Opens the package picker with the stored token. Picking a package starts PayActivity.
     */
    public final void showPurchaseDialog() {
        String string = (String) this.spUtil.get("token", "");
        self();
        VipDialog vipDialog = new VipDialog(this, string);
        vipDialog.setOnVipListener(new VipDialog.OnVipPackageListener() {
            @Override
            public void onVipSelected(VipPackageBean vipPackageBean) {
                VIPActivity.this.self();
                // Only the first entry of the package's data list is read. Price, id and type go
                // as strings under the same three keys VerificationAllDetailActivity sends.
                VIPActivity.this.startActivity(new Intent(VIPActivity.this, PayActivity.class).putExtra("price", "" + vipPackageBean.data.get(0).price).putExtra("joinId", "" + vipPackageBean.data.get(0).id).putExtra("type", "" + vipPackageBean.data.get(0).type));
            }
        });
        self();
        new XPopup.Builder(this).d(vipDialog);
        vipDialog.S();
    }

    /**
     * Runs on the main thread. Closes this page when a message with arg1 equal to
     * RequestCodes.requestCode arrives, so other pages can end it through the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.arg1 == RequestCodes.requestCode) {
            finish();
        }
    }

    /**
     * Does nothing when the bean or its data is empty. Otherwise it fills all three cards.
     */
    @Override
    public void showMyCenterVip(MyCenterVipBean myCenterVipBean) {
        String str;
        String str2;
        String str3;
        if (EmptyUtils.isNotEmpty(myCenterVipBean) && EmptyUtils.isNotEmpty(myCenterVipBean.data)) {
            MyCenterVipBean.DataBean dataBean = myCenterVipBean.data;
            if (EmptyUtils.isNotEmpty(dataBean.avatar)) {
                Glide.with(this.activity).load(dataBean.avatar).into(this.ivUserAvaral);
                Glide.with(this.activity).load(dataBean.avatar).into(this.ivUserAvaral2);
                Glide.with(this.activity).load(dataBean.avatar).into(this.ivUserAvaral3);
            }
            TextView textView = this.tvTitle;
            // The title stays blank when userName is empty, even if nickName is set. With userName
            // "A" and nickName "B" it reads "A(B)"; with no nickName it reads just "A".
            StringBuilder sb = new StringBuilder();
            if (!EmptyUtils.isEmpty(dataBean.userName)) {
                sb.append(dataBean.userName);
                if (EmptyUtils.isEmpty(dataBean.nickName)) {
                    str = "";
                } else {
                    str = "(" + dataBean.nickName + ")";
                }
                sb.append(str);
            }
            textView.setText(sb.toString());
            TextView textView2 = this.tvTitle2;
            StringBuilder sb2 = new StringBuilder();
            if (!EmptyUtils.isEmpty(dataBean.userName)) {
                sb2.append(dataBean.userName);
                if (EmptyUtils.isEmpty(dataBean.nickName)) {
                    str2 = "";
                } else {
                    str2 = "(" + dataBean.nickName + ")";
                }
                sb2.append(str2);
            }
            textView2.setText(sb2.toString());
            TextView textView3 = this.tvTitle3;
            StringBuilder sb3 = new StringBuilder();
            if (!EmptyUtils.isEmpty(dataBean.userName)) {
                sb3.append(dataBean.userName);
                if (EmptyUtils.isEmpty(dataBean.nickName)) {
                    str3 = "";
                } else {
                    str3 = "(" + dataBean.nickName + ")";
                }
                sb3.append(str3);
            }
            textView3.setText(sb3.toString());
            // The level prefix is always shown, even when memberVipName is empty.
            this.tvLevelName.setText("当前等级:" + (EmptyUtils.isEmpty(dataBean.memberVipName) ? "" : dataBean.memberVipName));
            this.tvLevelName2.setText("当前等级:" + (EmptyUtils.isEmpty(dataBean.memberVipName) ? "" : dataBean.memberVipName));
            this.tvLevelName3.setText("当前等级:" + (EmptyUtils.isEmpty(dataBean.memberVipName) ? "" : dataBean.memberVipName));
            // An empty vipOverTime blanks the whole line, suffix included, unlike the level line.
            this.tvTime.setText(EmptyUtils.isEmpty(dataBean.vipOverTime) ? "" : dataBean.vipOverTime + "到期");
            this.tvTime2.setText(EmptyUtils.isEmpty(dataBean.vipOverTime) ? "" : dataBean.vipOverTime + "到期");
            this.tvTime3.setText(EmptyUtils.isEmpty(dataBean.vipOverTime) ? "" : dataBean.vipOverTime + "到期");
            // explain and interests are rendered as HTML markup, not plain text.
            this.tvDesc.setText(Html.fromHtml(EmptyUtils.isEmpty(dataBean.explain) ? "" : dataBean.explain));
            this.tvDesc2.setText(Html.fromHtml(EmptyUtils.isEmpty(dataBean.interests) ? "" : dataBean.interests));
            // sameLevelCount is an int that is boxed only for the emptiness check. The prefix is
            // always shown.
            this.tvPeopleNum.setText("邀请普通用户:" + (EmptyUtils.isEmpty(Integer.valueOf(dataBean.sameLevelCount)) ? "" : Integer.valueOf(dataBean.sameLevelCount)));
            this.tvPeopleNum2.setText("邀请普通用户:" + (EmptyUtils.isEmpty(Integer.valueOf(dataBean.sameLevelCount)) ? "" : Integer.valueOf(dataBean.sameLevelCount)));
            TextView textView4 = this.tvPeopleNum3;
            StringBuilder sb4 = new StringBuilder();
            sb4.append("邀请普通用户:");
            Object count = "";
            if (!EmptyUtils.isEmpty(Integer.valueOf(dataBean.sameLevelCount))) {
                count = Integer.valueOf(dataBean.sameLevelCount);
            }
            sb4.append(count);
            textView4.setText(sb4.toString());
        }
    }
}
