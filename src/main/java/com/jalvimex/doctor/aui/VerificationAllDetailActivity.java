/*
 * Shows one service package passed in through the intent and lets the user confirm a purchase.
 * initView sets the layout, binds the views and reads the package from the bean extra. initData
 * then copies its fields into the views, and a tap on the buy area opens a confirm popup that
 * starts the payment screen.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.CommonUtils;
import lib.common.app.core.WebViewUtils;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.PayActivity;
import com.jalvimex.doctor.bean.ShareHolderBean;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class VerificationAllDetailActivity extends BaseActivity {
    @BindView(R.id.app_title)
    public TextView appTitle;
    @BindView(R.id.detail_iv_top)
    public ImageView ivDetailTop;
    @BindView(R.id.ic_tv_name)
    public TextView tvName;
    @BindView(R.id.wa_tv_price)
    public TextView tvPrice;
    @BindView(R.id.wa_tv_rule)
    public TextView tvRule;
    @BindView(R.id.wa_tv_shoprange)
    public TextView tvShopRange;
    @BindView(R.id.wcd_tv_time)
    public TextView tvTime;
    @BindView(R.id.v_text)
    public WebView webView;
    /**
     * Null when the intent has no bean extra, in which case initData leaves the views empty.
     */
    public ShareHolderBean.DataDTO mealDetail;

    @Override
    public void initData() {
        ShareHolderBean.DataDTO dataDTO = this.mealDetail;
        if (dataDTO != null) {
            CommonUtils.loadImage(this, this.ivDetailTop, dataDTO.mealPic);
            this.tvName.setText(this.mealDetail.mealName);
            // The currency sign is put before the price as it is, so a price of 99 shows ￥99.
            this.tvPrice.setText("￥" + this.mealDetail.price);
            this.tvShopRange.setText(this.mealDetail.mealExplain);
            // The period is shown between a fixed label and a year unit, so 3 reads as the label,
            // then 3, then the unit.
            this.tvTime.setText("使用年限：" + this.mealDetail.limitationPeriod + "年");
            WebViewUtils.loadContent(this.webView, this.mealDetail.content);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verification_all_detail_layout);
        ButterKnife.bind(this);
        this.appTitle.setText("服务详情");
        // Read after the views are bound. The cast requires the extra to be a
        // ShareHolderBean.DataDTO.
        this.mealDetail = (ShareHolderBean.DataDTO) getIntent().getSerializableExtra("bean");
    }

    public void initListeners() {
    }

    @OnClick(R.id.rl_detail_qg)
    public void onClick() {
        buyMeal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    public void onResponse(String tag, JSONObject apiResponse) {
    }

    /**
     * Nothing starts until the user confirms in the popup.
     */
    public final void buyMeal() {
        new XPopup.Builder(this).asConfirm("是否购买此套餐", "", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Uses the same price, joinId and type string extras as the VIP purchase, read
                // from mealDetail at the moment of confirmation.
                startActivity(new Intent(VerificationAllDetailActivity.this, PayActivity.class).putExtra("price", "" + mealDetail.price).putExtra("joinId", "" + mealDetail.id).putExtra("type", "" + mealDetail.type));
            }
        }).show();
    }

    @Override
    public void onPageStop() {
    }
}
