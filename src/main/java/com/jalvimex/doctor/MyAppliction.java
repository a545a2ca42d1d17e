/*
 * Keeps a static context and instance for global access and holds the current user profile. On
 * startup it installs MultiDex and initialises chat login, the toast helper and the map SDK's
 * privacy flags.
 */
package com.jalvimex.doctor;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;

import com.jalvimex.doctor.bean.UserInfoBean;

import com.amap.api.location.AMapLocationClient;
import com.tencent.qcloud.tuicore.TUILogin;
import app.core.ToastUtils;

public class MyAppliction extends Application {

    /**
     * Both static fields are set in onCreate and stay null until it runs; MainActivity builds its
     * ApiClient from getAppContext.
     */
    public static Context appContext;
    public static MyAppliction instance;
    public UserInfoBean userInfo;
    public static Context getAppContext() {
        return appContext;
    }

    public static MyAppliction getInstance() {
        return instance;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public final void initLocationPrivacy() {
        // Records the privacy notice as both shown and agreed, with every flag set to true.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    public final void initToast() {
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
        MultiDex.install(this);
        TUILogin.init(this, 0, null, null);
        instance = this;
        appContext = getApplicationContext();
        initToast();
        initLocationPrivacy();

    }
}
