package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.CommonUtils;
import app.core.WebViewUtils;
import app.ui.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.PayActivity;
import com.jalvimex.doctor.bean.ShareHolderBean;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Detail page for a package passed in the "bean" extra, with a confirm step before moving to
 * PayActivity.
 */
public class VerificationAllDetailActivity extends BaseActivity {
    @BindView
    public TextView appTitle;
    @BindView
    public ImageView ivDetailTop;
    @BindView
    public TextView tvName;
    @BindView
    public TextView tvPrice;
    @BindView
    public TextView tvRule;
    @BindView
    public TextView tvShopRange;
    @BindView
    public TextView tvTime;
    @BindView
    public WebView webView;
    public ShareHolderBean.DataDTO mealDetail;

    @Override
    public void initData() {
        // Nothing is filled when the "bean" extra was absent. Otherwise price gets a ￥ prefix and
        // limitationPeriod reads as a year count, so 3 becomes "使用年限：3年".
        ShareHolderBean.DataDTO dataDTO = this.mealDetail;
        if (dataDTO != null) {
            CommonUtils.loadImage(this, this.ivDetailTop, dataDTO.mealPic);
            this.tvName.setText(this.mealDetail.mealName);
            this.tvPrice.setText("￥" + this.mealDetail.price);
            this.tvShopRange.setText(this.mealDetail.mealExplain);
            this.tvTime.setText("使用年限：" + this.mealDetail.limitationPeriod + "年");
            WebViewUtils.loadContent(this.webView, this.mealDetail.content);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verification_all_detail_layout);
        ButterKnife.bind(this);
        this.appTitle.setText("服务详情");
        this.mealDetail = (ShareHolderBean.DataDTO) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initListeners() {
    }

    @OnClick
    public void onClick() {
        buyMeal();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadOnStart() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(String str, JSONObject apiResponse) {
        if (str.hashCode() == -650452447) {
            str.equals("reate_ord");
        }
    }

    public final void buyMeal() {
        new XPopup.Builder(this).a("是否购买此套餐", "", new OnConfirmListener() {
            @Override
            public void a() {
                // Sends price, id and type as strings under the same keys VIPActivity uses for
                // PayActivity. String concatenation turns each value into text before it is put in
                // the intent.
                VerificationAllDetailActivity.this.startActivity(new Intent(VerificationAllDetailActivity.this, PayActivity.class).putExtra("price", "" + VerificationAllDetailActivity.this.mealDetail.price).putExtra("joinId", "" + VerificationAllDetailActivity.this.mealDetail.id).putExtra("type", "" + VerificationAllDetailActivity.this.mealDetail.type));
            }
        }).S();
    }
}
