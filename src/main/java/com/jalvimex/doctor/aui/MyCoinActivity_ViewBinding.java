/*
 * Fills MyCoinActivity's view fields from a root view in the ButterKnife manner and routes clicks
 * on the exchange label to OnCoinClickListener. unbind clears those fields again and detaches the
 * click listener.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.LoadDataLayout;

public class MyCoinActivity_ViewBinding implements Unbinder {
    public MyCoinActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's fields are cleared.
     */
    public View coinTransactionView;

    public MyCoinActivity_ViewBinding(final MyCoinActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout without these views fails here.
        target.titleMyCoin = Utils.findRequiredViewAsType(source, R.id.title_my_coin, "field 'titleMyCoin'", TitleBar.class);
        target.tvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tvCoinNum'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_coin_transaction, "field 'tvCoinTransaction' and method 'OnCoinClickListener'");
        target.tvCoinTransaction = Utils.castView(view, R.id.tv_coin_transaction, "field 'tvCoinTransaction'", TextView.class);
        coinTransactionView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the first one has been
        // handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnCoinClickListener(clicked);
            }
        });

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.loaddataLayout = Utils.findRequiredViewAsType(source, R.id.loaddata__layout, "field 'loaddataLayout'", LoadDataLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCoinActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMyCoin = null;
        target.tvCoinNum = null;
        target.tvCoinTransaction = null;
        target.rvContent = null;
        target.loaddataLayout = null;
        target.refreshLayout = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        coinTransactionView.setOnClickListener(null);
        coinTransactionView = null;

    }
}
