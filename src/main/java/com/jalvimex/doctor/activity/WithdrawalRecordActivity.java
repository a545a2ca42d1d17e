package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ToastUtils;

import com.jalvimex.doctor.R;

import java.util.HashMap;

public final class WithdrawalRecordActivity extends ToastUtils {

    public HashMap _$_findViewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawal_record);
        // Must run after setContentView, because appTitle is looked up in the inflated layout.
        TextView appTitle = (TextView) _$_findCachedViewById(R.id.appTitle);
        appTitle.setText("提现记录");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initExtra() {

    }

    /**
     * Caches views per id. A null result is not treated as cached and is looked up again.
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
