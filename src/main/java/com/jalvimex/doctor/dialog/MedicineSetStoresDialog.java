/*
 * Shows a bottom popup that lists stores for a given position and region, paged and optionally
 * narrowed by a typed keyword; tapping a store hands it to the registered listener and closes the
 * popup. onCreate binds the views and sends the first request through MedicineStoreLoader, whose
 * callbacks replace the list for page 1 and append for later pages. The shared fields page,
 * hasNextPage and keyword drive every request: search, refresh and reload go back to page 1, while
 * load more moves forward as long as hasNextPage holds.
 */
package com.jalvimex.doctor.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetStoresBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.adapter.MedicineStoreSelectAdapter;
import app.doctor.request.MedicineStoreLoader;

import java.util.ArrayList;
import java.util.List;

public class MedicineSetStoresDialog extends BottomPopupView implements
        MedicineStoreLoader.MedicineStoreCallback,
        LoadDataLayout.OnReloadListener,
        OnRefreshLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public LoadDataLayout loadDataLayout;
    /**
     * Page of the latest request; the reply for page 1 replaces the list.
     */
    public int page = 1;
    /**
     * Cleared by an error, an empty reply, or a page with fewer than 10 stores.
     */
    public boolean hasNextPage = true;
    public OnStoreChosenListener storeListener;
    public String latitude = "";
    public String longitude = "";
    public MedicineStoreSelectAdapter storeAdapter;
    public MedicineStoreLoader storePresenter;
    public LoadDataHelper loadDataHelper;
    public EditText keywordInput;
    public TextView searchButton;
    public String cityCode = "";
    public String provinceCode = "";
    public String token;
    /**
     * Filter that loadStores sends; search sets it and refresh or reload empties it.
     */
    public String keyword = "";


    public MedicineSetStoresDialog(Context context,
                              String latitude,
                              String longitude,
                              String provinceCode,
                              String cityCode,
                              String token) {
        super(context);
        this.latitude = latitude;
        this.longitude = longitude;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.token = token;
        storePresenter = new MedicineStoreLoader(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_medincine_set_select_store;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        searchButton = findViewById(R.id.id_search_button);
        keywordInput = findViewById(R.id.input_keyword);
        refreshLayout = findViewById(R.id.refresh_layout);
        loadDataLayout = findViewById(R.id.load_data_layout);
        TitleBar titleBar = findViewById(R.id.select_store_title_bar);
        // The right button closes the dialog; left and title clicks fall back to the interface's
        // default methods.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {
                dismiss();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                OnTitleBarListener.super.onTitleClick(titleBar);
            }

            @Override
            public void onLeftClick(TitleBar titleBar) {
                OnTitleBarListener.super.onLeftClick(titleBar);
            }
        });

        // Search loads page 1 of the trimmed keyword; load more keeps it. Refresh and reload send an
        // empty keyword, so a typed filter is not kept across them.
        searchButton.setOnClickListener(view -> {
            if (EmptyUtils.isNotEmpty(latitude) && EmptyUtils.isNotEmpty(longitude) && EmptyUtils.isNotEmpty(provinceCode) && EmptyUtils.isNotEmpty(cityCode)) {
                page = 1;
                hasNextPage = true;
                keyword = keywordInput.getText().toString().trim();
                storePresenter.loadMedicineStores(page, latitude, longitude, keyword, provinceCode, cityCode, token);
            }
        });
        RecyclerView listView = findViewById(R.id.select_service_list);
        storeAdapter = new MedicineStoreSelectAdapter();

        loadDataHelper = new LoadDataHelper(loadDataLayout, this);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listView.setAdapter(storeAdapter);
        // Registers the tap handler on storeAdapter, so it has to come after the adapter is
        // created.
        bindStoreClicks();

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load has no keyword and runs only when latitude, longitude, provinceCode and
        // cityCode are all non-empty.
        if (EmptyUtils.isNotEmpty(latitude) && EmptyUtils.isNotEmpty(longitude) && EmptyUtils.isNotEmpty(provinceCode) && EmptyUtils.isNotEmpty(cityCode)) {
            storePresenter.loadMedicineStores(page, latitude, longitude, "", provinceCode, cityCode, token);
        }
    }

    public interface OnStoreChosenListener {
        void onStoreChosen(MedicineSetStoresBean.DataBean store);
    }

    public void setOnMedicineSetStoreListener(OnStoreChosenListener listener) {
        this.storeListener = listener;
    }

    /**
     * While hasNextPage holds, moves to the next page with the last searched keyword; otherwise it
     * only ends the footer animation. For example, after a full page 2 of 10 stores, a pull
     * requests page 3.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (hasNextPage) {
            page++;
            loadStores();
        } else {
            finishRefresh();
        }
    }

    /**
     * A tap passes the store at that position straight to storeListener and closes the dialog,
     * with no selected flag involved. A listener must be set before the user taps.
     */
    public final void bindStoreClicks() {
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedicineSetStoresBean.DataBean store = storeAdapter.getData().get(position);
                storeListener.onStoreChosen(store);
                dismiss();
            }
        });
    }

    /**
     * Sends the current page, keyword and region only when latitude, token and longitude are all
     * non-empty; provinceCode and cityCode are not checked here.
     */
    public void loadStores() {
        if (EmptyUtils.isEmpty(latitude)) {
            return;
        }
        if (EmptyUtils.isEmpty(token)) {
            return;
        }
        if (EmptyUtils.isEmpty(longitude)) {
            return;
        }
        storePresenter.loadMedicineStores(page, latitude, longitude, keyword, provinceCode, cityCode, token);
    }

    /**
     * A failure only ends the animations and paging; the list and the content view stay as they
     * were.
     */
    @Override
    public void onStoresLoadError() {
        finishRefresh();
        hasNextPage = false;
    }

    /**
     * Fewer than 10 stores marks the last page, so 10 stores keep paging open and 7 close it. An
     * empty data list on page 1 clears the shown stores, which makes a search without matches show
     * an empty list; on later pages it only ends paging.
     */
    @Override
    public void onStoresLoaded(MedicineSetStoresBean stores) {
        finishRefresh();
        loadDataHelper.showContent();
        if (EmptyUtils.isEmpty(stores)) {
            hasNextPage = false;
            return;
        }
        if (EmptyUtils.isEmpty(stores.data)) {
            hasNextPage = false;
            if (page == 1) {
                storeAdapter.setNewData(new ArrayList<>());
            }
            return;
        }
        if (stores.data.size() <= 0) {
            hasNextPage = false;
            return;
        }
        if (stores.data.size() < 10) {
            hasNextPage = false;
        }
        if (EmptyUtils.isEmpty(storeAdapter)) {
            return;
        }
        if (page == 1) {
            storeAdapter.setNewData(stores.data);
        } else {
            storeAdapter.addData(stores.data);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        hasNextPage = true;
        keyword = "";
        loadStores();
    }

    @Override
    public void onReload(View v, int position) {
        page = 1;
        hasNextPage = true;
        keyword = "";
        loadStores();
    }

    /**
     * Ends both animations, whichever gesture started the request; does nothing while
     * refreshLayout is unbound.
     */
    public final void finishRefresh() {
        if (EmptyUtils.isNotEmpty(refreshLayout)) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Returns the first store whose selected flag is set and true, or null when there is no
     * adapter, no data or no such store.
     */
    private MedicineSetStoresBean.DataBean getSelectedStore() {
        if (EmptyUtils.isEmpty(storeAdapter)) {
            return null;
        }
        if (EmptyUtils.isEmpty(storeAdapter.getData())) {
            return null;
        }
        if (storeAdapter.getData().size() <= 0) {
            return null;
        }
        List<MedicineSetStoresBean.DataBean> list = storeAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (EmptyUtils.isNotEmpty(list.get(i).selected) && list.get(i).selected) {
                return list.get(i);
            }
        }
        return null;
    }
}
