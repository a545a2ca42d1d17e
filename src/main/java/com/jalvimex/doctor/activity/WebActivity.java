/*
 * Shows a text page from the server in a WebView. The intent extra "title" holds a type code,
 * which initView sends as the "type" parameter of a getTextDetail call, together with the user
 * token, through presenter.request under the key "gettextDetail". onResponse sets the screen title
 * for some codes and loads the returned data.content into the WebView.
 */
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
    public HashMap<Integer, View> viewCache;
    /**
     * Holds a type code, not display text; onResponse compares it with fixed codes.
     */
    public String title ="";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web);

        title = getIntent().getStringExtra("title").toString();
        // Sets up the WebView here, before onResponse loads content into it.
        WebViewUtils.setupWebView((WebView) findCachedView(R.id.webView));

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", this.title);
        GetDataFromServer server = GetDataFromServer.getInstance(MyAppliction.getAppContext());
        Call<JSONObject> textDetailCall = server.getService().getTextDetail(params, getToken());
        presenter.request("gettextDetail", textDetailCall);
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onNetworkRetry() {
    }

    @Override
    public void onResponse(String argsUrl, JSONObject obj) {
        // Only "YHD-GYWM" and "YQGZ" change the title, to "about us" and "invitation rules". For
        // other codes the title is not set here.
        if (TextUtils.equals(title, "YH-YSSZ")) {
        } else if (TextUtils.equals(title, "YHD-GYWM")) {
            TextView appTitle = (TextView) findCachedView(R.id.appTitle);
            appTitle.setText("关于我们");
        } else if (TextUtils.equals(title, "YQGZ")) {
            TextView appTitle = (TextView) findCachedView(R.id.appTitle);
            appTitle.setText("邀请规则");
        } else if (TextUtils.equals(title, "YHD-YSZC")) {
        } else {
            TextUtils.equals(title, "YH-YSXY");
        }
        // Expects the reply to hold a "data" object with a "content" string, and that string goes
        // to the WebView whatever the code.
        String content = obj.getJSONObject("data").getString("content");
        WebViewUtils.loadContent((WebView) findCachedView(R.id.webView), content);
    }

    @Override
    public void onPageStop() {

    }

    /**
     * Cache lookup first, findViewById on a miss; a cached null is still treated as a miss.
     */
    public  View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(id, foundView);
        return foundView;
    }


}
