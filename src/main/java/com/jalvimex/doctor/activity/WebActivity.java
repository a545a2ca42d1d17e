package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;

import app.ui.base.BaseActivity;
import lib.common.app.core.WebViewUtils;
import lib.common.app.net.GetDataFromServer;

import java.util.HashMap;

import retrofit2.Call;

public final class WebActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    /**
     * Holds the content key sent as "type" to the server, not the header text. It stays "" until
     * initView reads the extra.
     */
    public String title ="";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);

        // getStringExtra returns null when the extra is absent, so toString throws. Callers must
        // always pass "title".
        title = getIntent().getStringExtra("title").toString();
        WebViewUtils.setupWebView((WebView) _$_findCachedViewById(R.id.webView));

        HashMap hashMap2 = new HashMap();
        hashMap2.put("type", this.title);
        GetDataFromServer instance = GetDataFromServer.getInstance(MyAppliction.getAppContext());
        Call<JSONObject> gettextDetail = instance.getApi().getTextDetail(hashMap2, getToken());
        presenter.request("gettextDetail", gettextDetail);
    }

    @Override
    public void onPageStart() {
        ;
    }

    @Override
    public void initData() {
        ;
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    public void onResponse(String argsUrl, JSONObject obj) {
        // Only two keys change the header text; every other key keeps the layout's default.
        if (TextUtils.equals(title, "YH-YSSZ")) {
        } else if (TextUtils.equals(title, "YHD-GYWM")) {
            TextView appTitle = (TextView) _$_findCachedViewById(R.id.appTitle);
            appTitle.setText("关于我们");
        } else if (TextUtils.equals(title, "YQGZ")) {
            TextView appTitle2 = (TextView) _$_findCachedViewById(R.id.appTitle);
            appTitle2.setText("邀请规则");
        } else if (TextUtils.equals(title, "YHD-YSZC")) {
        } else {
            TextUtils.equals(title, "YH-YSXY");
        }
        // fastjson returns null for a missing "data" object, so a reply without it throws here.
        String content = obj.getJSONObject("data").getString("content");
        WebViewUtils.loadContent((WebView) _$_findCachedViewById(R.id.webView), content);
    }

    @Override
    public void onPageStop() {

    }

    public  View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }


}
