/*
 * Appointment-record screen that inflates its layout and sets the title, while its other lifecycle
 * hooks do nothing. View lookups go through findCachedView, which memoizes findViewById results by
 * ID.
 */
package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvimex.doctor.R;

import app.ui.base.ToastUtils;

import java.util.HashMap;

/*
预约记录
 */
public final class ReservationRecordActivity extends ToastUtils {



    //1.初始化布局资源文件
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reservation_record);
        ((TextView)this.findCachedView(R.id.appTitle)).setText("预约记录");


    }


    //2.对应 initViews()
    @Override
    public void initExtra() {

    }

    //3.对应 initData();  //数据逻辑处理
        @Override
        public void initData() {

        }

    //4.对应 initListeners(); //监听点击等事件处理
    @Override
    public void initListener() {

    }


    /**
     * Null until the first findCachedView call creates it.
     */
    public HashMap<Integer, View> viewCache;
    //查找缓存的控件
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        // A miss, including a previously stored null, falls back to findViewById and caches the
        // result.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

}
