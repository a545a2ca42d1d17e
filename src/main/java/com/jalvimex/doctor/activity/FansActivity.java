package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ToastUtils;

import com.jalvimex.doctor.R;

import java.util.HashMap;

/**
 * description: 我的粉丝
 */
public final class FansActivity extends ToastUtils {

    /**
     * Lookup cache keyed by view id. It is created on first use and never cleared.
     */
    public HashMap _$_findViewCache;

    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fants);
        TextView appTitle = (TextView) _$_findCachedViewById(R.id.appTitle);
        appTitle.setText("我的粉丝");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * Returns the view for id i and calls findViewById only on a cache miss. A missing id caches
     * null, so it is looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
