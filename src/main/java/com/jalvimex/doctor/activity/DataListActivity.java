/*
 * Personal-information collection list. Each row shows 1条 when the matching profile field in the
 * cached user info is non-empty, and 未设置 when it is empty. Tapping any of the ten rows opens
 * PersonInfoActivity. The labels are computed once in initView, so they keep the values read when
 * the screen was created.
 */
package com.jalvimex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ui.base.ToastUtils;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.PersonInfoActivity;

public class DataListActivity extends ToastUtils {
    @BindView(R.id.app_title)
    public TextView appTitle;
    @BindView(R.id.tv_image)
    public TextView tvImage;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_name2)
    public TextView tvName2;
    @BindView(R.id.tv_name3)
    public TextView tvName3;
    @BindView(R.id.tv_name4)
    public TextView tvName4;
    @BindView(R.id.tv_name5)
    public TextView tvName5;
    @BindView(R.id.tv_name6)
    public TextView tvName6;
    @BindView(R.id.tv_name7)
    public TextView tvName7;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;

    @Override
    public void initView(Bundle saveInstanceState) {
        setContentView(R.layout.activity_datalist);
        // Binding must come before the setText calls, since the view fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        appTitle.setText("个人信息收集清单");
        // Each row counts at most one entry; the check is only whether the field has text, not how
        // much.
        tvImage.setText(TextUtils.isEmpty(getUserInfo().data.headUrl)?"未设置":"1条");
        tvName.setText(TextUtils.isEmpty(getUserInfo().data.name)?"未设置":"1条");
        tv_phone.setText(TextUtils.isEmpty(getUserInfo().data.contact+"")?"未设置":"1条");
        tvName3.setText(TextUtils.isEmpty(getUserInfo().data.speciality)?"未设置":"1条");
        tvName4.setText(TextUtils.isEmpty(getUserInfo().data.idcardJustPic)?"未设置":"1条");
        tvName5.setText(TextUtils.isEmpty(getUserInfo().data.honor)?"未设置":"1条");
        tvName6.setText(TextUtils.isEmpty(getUserInfo().data.relevantCertificates)?"未设置":"1条");
        // Same mapping as the rows above, written with the condition negated and the branches
        // swapped.
        tvName7.setText(!TextUtils.isEmpty(getUserInfo().data.email)?"1条":"未设置");
    }

    /**
     * initData, initExtra and initListener are left empty; all setup happens in initView and in
     * the binding.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initExtra() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rl_wx, R.id.rl_dianhua,R.id.rl_mail,R.id.rl_zy,R.id.rl_zc,R.id.rl_yjzs,R.id.rl_zjzc,R.id.rl_zhuz,R.id.rl_hy,R.id.rl_tx})
    public void onClick(View view) {
        // Every case starts the same PersonInfoActivity with no extras, so which row was tapped
        // does not change the screen shown.
        switch (view.getId()) {
            case R.id.rl_tx:
                // Uses startActivity, not startActivityForResult, so nothing is returned to this
                // screen.
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_hy:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_zhuz:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_zjzc:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_yjzs:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_zc:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_zy:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_mail:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_dianhua:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
            case R.id.rl_wx:
                startActivity(new Intent(DataListActivity.this, PersonInfoActivity.class));
                break;
        }
    }


}
