/*
 * Shows the withdrawal-record screen. It only inflates its layout and sets the title "withdrawal
 * records"; the data, listener and extra hooks are empty.
 */
package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ToastUtils;

import com.jalvimex.doctor.R;

import java.util.HashMap;

public final class WithdrawalRecordActivity extends ToastUtils {

    public HashMap<Integer, View> viewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawal_record);
        TextView appTitle = (TextView) findCachedView(R.id.appTitle);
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
     * Looks id up in the lazily created viewCache first, otherwise calls findViewById and caches
     * the result; a cached null still counts as a miss.
     */
    public  View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(id, found);
        return found;
    }

}
