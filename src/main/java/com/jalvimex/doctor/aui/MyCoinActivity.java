/*
 * Shows the user's coin balance and a paged list of coin records, and lets the user exchange the
 * whole balance. initWidgets builds two CoinLoader instances. One reports record pages through
 * onCoinRecordLoaded or onCoinRecordError, and the other reports exchanges through
 * onCoinOperationSuccess or onCoinOperationError; then the first page is requested.
 * Pull-to-refresh, reload and a successful exchange all set loadCount to 1 and hasMore to true
 * before loading again, so the reply replaces the list, while load-more pages are appended as long
 * as hasMore stays true. Every request first reads the saved token and shows the login dialog when
 * it is empty.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyCoinBean;
import com.jalvimex.doctor.dialog.MyCenterExchangeCoinDialog;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.CoinDetailAdapter;
import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;
import app.core.ToastUtils;
import app.doctor.request.CoinLoader;
import com.lxj.xpopup.XPopup;

public class MyCoinActivity extends TitleBarActivity implements CoinLoader.CoinOperationCallback, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener, CoinLoader.CoinRecordCallback {

    @BindView(R.id.title_my_coin)
    public TitleBar titleMyCoin;
    @BindView(R.id.tv_coin_num)
    public TextView tvCoinNum;
    @BindView(R.id.tv_coin_transaction)
    public TextView tvCoinTransaction;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Requests coin record pages; its replies arrive in onCoinRecordLoaded and onCoinRecordError.
     */
    public CoinLoader infoPresenter;
    public CoinDetailAdapter coinAdapter;
    /**
     * Sends the exchange request; its replies arrive in onCoinOperationSuccess and
     * onCoinOperationError.
     */
    public CoinLoader exchangePresenter;
    /**
     * Only initViews reads this; every other request uses loadCount.
     */
    public int pageIndex = 1;
    /**
     * Last reply that carried a data part; exchangeCoin reads the balance and price from it.
     */
    public MyCoinBean coinBean;
    public SpUtils tokenStore;
    public LoadDataHelper loadDataHelper;
    /**
     * Gates onLoadMore. It is cleared by an error, an empty reply or a short page, and set again
     * on refresh, reload or after an exchange.
     */
    public boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coin;
    }

    @OnClick({R.id.tv_coin_transaction})
    public void OnCoinClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_coin_transaction:
                exchangeCoin();
                break;
            default:
                break;
        }
    }

    /**
     * Offers the exchange dialog for the whole current balance. The chosen type is sent with the
     * full balance as strings, so type 2 and balance 150 go out as "2" and "150". The dialog is
     * dismissed right after sending, without waiting for the reply.
     */
    public final void exchangeCoin() {
        tokenStore = new SpUtils();
        String token = (String) tokenStore.get("token", "");
        if (EmptyUtils.isEmpty(token)) {
            showLoginDialog();
            return;
        }
        // No balance loaded yet, or a zero or negative one, only shows a toast, and no dialog is built.
        if (EmptyUtils.isEmpty(coinBean) || coinBean.data.userLotusToothCoin <= 0) {
            ToastUtils.show("暂无金币可兑换");
            return;
        }
        MyCenterExchangeCoinDialog dialog = new MyCenterExchangeCoinDialog(activity, coinBean.data.userLotusToothCoin + "", coinBean.data.price + "");
        new XPopup.Builder(activity)
                .asCustom(dialog);
        dialog.setOnExchangeCoinDialogListener(new MyCenterExchangeCoinDialog.OnCoinTypeSelectedListener() {
            @Override
            public void onCoinTypeSelected(int type) {
                exchangePresenter.submitCoinRequest(type + "", coinBean.data.userLotusToothCoin + "", token);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void initRecyclerView() {
        coinAdapter = new CoinDetailAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        rvContent.setAdapter(coinAdapter);
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_my_coin;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With more pages, incrementLoadCount runs before loadCoinInfo, which requests page
        // loadCount. Without more pages the spinner is only stopped, so the footer does not keep
        // loading.
        if (hasMore) {
            incrementLoadCount();
            loadCoinInfo();
        } else {
            finishRefresh(this.refreshLayout);
        }
    }

    @Override
    public void initViews() {
        String token = (String) new SpUtils().get("token", "");
        // Needs infoPresenter from initWidgets. With no user info or no token, an empty token is
        // sent instead of showing the login dialog.
        infoPresenter.loadCoinRecords(pageIndex, !EmptyUtils.isEmpty(userInfo) && !EmptyUtils.isEmpty(token) ? token : "");
    }

    @Override
    public void initWidgets() {
        tokenStore = new SpUtils();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The casts choose the constructor for each callback, since the activity implements both
        // interfaces.
        infoPresenter = new CoinLoader((CoinLoader.CoinRecordCallback) this);

        exchangePresenter = new CoinLoader((CoinLoader.CoinOperationCallback) this);

        loadDataHelper = new LoadDataHelper(loaddataLayout, this);

        // The adapter must exist before the first reply reaches onCoinRecordLoaded.
        initRecyclerView();
        loadCoinInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, so onCoinRecordLoaded replaces the rows instead of appending them.
        loadCount = 1;
        hasMore = true;
        loadCoinInfo();
    }

    @Override
    public void onReload(View view, int position) {
        loadCount = 1;
        hasMore = true;
        loadCoinInfo();
    }

    @Override
    public void onCoinOperationSuccess() {
        ToastUtils.show("兑换金币成功");
        // Reloads from page 1 so the balance and the list reflect the exchange.
        loadCount = 1;
        hasMore = true;
        loadCoinInfo();
    }

    @Override
    public void onCoinRecordLoaded(MyCoinBean data) {
        // A reply without its data part keeps the last balance: it only ends the spinner and paging.
        if (EmptyUtils.isEmpty(data.data)) {
            this.finishRefresh(this.refreshLayout);
            loadDataHelper.showContent();
            hasMore = false;
            return;
        }
        coinBean = data;
        // The balance shown is the one from the latest reply, turned into a plain number string.
        tvCoinNum.setText(data.data.userLotusToothCoin + "");

        // loadCount 1 is the first page and replaces the rows. Later pages are appended.
        if (loadCount == 1) {
            coinAdapter.setNewData(data.data.detailList);
        } else {
            coinAdapter.addData(data.data.detailList);
        }
        this.finishRefresh(this.refreshLayout);
        loadDataHelper.showContent();
        if (EmptyUtils.isEmpty(data)) {
            hasMore = false;
            return;
        }
        if (EmptyUtils.isEmpty(data.data)) {
            hasMore = false;
            return;
        }
        // A page with fewer than 10 records is the last one
        if (data.data.detailList.size() <= 0) {
            hasMore = false;
            return;
        } else if (data.data.detailList.size() < 10) {
            hasMore = false;
        }
    }

    @Override
    public void onCoinRecordError() {
        this.finishRefresh(this.refreshLayout);
        hasMore = false;
        // Only a failed first page replaces the content with the error layout; a failed later page
        // keeps the rows already shown and just stops paging.
        if (loadCount == 1) {
            loadDataHelper.showError("加载错误");
        }
    }

    @Override
    public void onCoinOperationError() {
        ToastUtils.show("兑换金币失败,请重试");
    }

    public final void loadCoinInfo() {
        // Creates the store if no earlier call has set tokenStore.
        if (EmptyUtils.isEmpty(tokenStore)) {
            tokenStore = new SpUtils();
        }
        String token = (String) tokenStore.get("token", "");
        // Without a token only the login dialog appears; no request goes out, so neither callback
        // runs.
        if (EmptyUtils.isEmpty(token)) {
            showLoginDialog();
            return;
        }
        infoPresenter.loadCoinRecords(loadCount, token);
    }


}
