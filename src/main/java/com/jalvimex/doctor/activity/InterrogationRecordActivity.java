package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ToastUtils;

import com.jalvimex.doctor.R;

import java.util.HashMap;

/**
 * description: 问诊记录
 */
public final class InterrogationRecordActivity extends ToastUtils {

    /**
     * Lookup cache keyed by view id. It is created on first use and never cleared.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void initExtra() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_interrogation_record);
        TextView appTitle = (TextView) findCachedView(R.id.appTitle);
        appTitle.setText("问诊记录");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * Returns the view for viewId and calls findViewById only on a cache miss. A missing id caches
     * null, so it is looked up again on every call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }
}
