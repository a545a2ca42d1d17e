package com.jalvimex.doctor;

import a.t.a_2;

import android.app.Application;
import android.content.Context;

import com.jalvimex.doctor.bean.UserInfoBean;

import d.d.a.d.e0;
import d.w.c.a.h_2;
import app.core.ToastUtils;

/**
 * Application that gives static access to itself and its context. Both are set in onCreate.
 */
public class MyAppliction extends Application {

    public static Context appContext;
    public static MyAppliction instance;
    public UserInfoBean userInfo;
    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static MyAppliction getInstance() {
        return instance;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public final void initScreenAdapter() {
        e0.l(this, true, true);
        e0.k(this, true);
    }

    public final void initCrashHandler() {
        ToastUtils.init(this);
    }
    /**
     * 更新userinfo
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        a_2.l(this);
        h_2.k(this, 0, null, null);
        // These are assigned after the two setup calls above, so those calls would see null if
        // they read them.
        instance = this;
        appContext = getApplicationContext();
        initCrashHandler();
        initScreenAdapter();

    }
}
