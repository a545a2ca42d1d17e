package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ToastUtils;

import com.jalvimex.doctor.R;

import java.util.HashMap;

public final class VisitRecordActivity extends ToastUtils {
    public HashMap _$_findViewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visit_record);
    }

    @Override
    public void initData() {
        // findViewById returns null before setContentView, so this must run after initView has set
        // the layout.
        TextView appTitle = (TextView) _$_findCachedViewById(R.id.appTitle);
        appTitle.setText("坐诊记录");

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initExtra() {

    }

    /**
     * Caches lookups per id. A null result is stored but treated as a miss, so it is looked up
     * again. The cache is never cleared.
     */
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
