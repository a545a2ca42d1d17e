/*
 * Registration screen that only sets its layout; all of its init hooks are empty.
 */
package com.jalvimex.doctor.activity;

import android.os.Bundle;

import app.ui.base.ToastUtils;

import com.jalvimex.doctor.R;

/**
 * description: 医生端注册
 */
public final class RegisteredActivity extends ToastUtils {


    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_registered);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }
}
