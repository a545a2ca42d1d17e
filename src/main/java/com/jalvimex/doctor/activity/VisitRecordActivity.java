/*
 * Shows the visit-record screen. initView inflates its layout, and initData sets the title
 * "consultation records" on the appTitle view, which it finds through a lazily created id-to-view
 * cache.
 */
package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.base.ToastUtils;

import com.jalvimex.doctor.R;

import java.util.HashMap;

public final class VisitRecordActivity extends ToastUtils {
    public HashMap<Integer, View> viewCache;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_visit_record);
    }

    @Override
    public void initData() {
        TextView appTitle = (TextView) findCachedView(R.id.appTitle);
        appTitle.setText("坐诊记录");

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initExtra() {

    }

    /**
     * Calls findViewById only when the cache has no non-null entry for viewId. A null result is
     * stored as well, but get then returns null again, so a missing view is looked up afresh on
     * every call.
     */
    public  View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View found = findViewById(viewId);
        this.viewCache.put(viewId, found);
        return found;
    }

}
