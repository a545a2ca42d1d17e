/*
 * Place-search screen backed by AMap POI search. Every change to the SearchView text starts a new
 * asynchronous query for that keyword, and matching results replace the list in AddressAdapter.
 * Tapping a row returns its text, latitude and longitude with RESULT_OK and closes the screen. The
 * query field links each request to its callback, so only the latest query's results are shown.
 */
package com.jalvimex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.AddressAdapter;
import app.ui.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalvimex.doctor.R;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.search_bar)
    public SearchView searchBar;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public AddressAdapter adapter;

    @Override
    public void initView(Bundle saveInstanceState) {
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // setIconified(false) opens the search field expanded instead of as an icon.
        searchBar.setIconified(false);
    }

    @Override
    public void initData() {
        adapter = new AddressAdapter();
        recycler.setAdapter(adapter);
        searchBar.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke sets keyword and searches at once. Clearing the text leaves
                // keyword empty, and searchKeyword answers that with a toast instead of a request.
                keyword = newText;
                try {
                    searchKeyword();
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                return false;
            }


        });
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            Intent intent = new Intent();
            // Result extras: addre holds the PoiItem's toString text, and la and lon hold its
            // latitude and longitude as doubles.
            intent.putExtra("addre", adapter.getData().get(position).toString());
            intent.putExtra("la", adapter.getData().get(position).getLatLonPoint().getLatitude());
            intent.putExtra("lon", adapter.getData().get(position).getLatLonPoint().getLongitude());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageStop() {

    }

    @Override
    public void onResponse(String tag, JSONObject response) {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void back(View v) {
        finish();
    }

    public int pageIndex = 0;// 第一页默认从0页开始
    public String keyword = "";
    public PoiSearch poiSearch;
    public PoiSearch.Query query;

    public void startPoiSearch() throws AMapException {
        // Every search restarts at page 0 with 20 items per page; no other page number is set
        // anywhere here.
        pageIndex = 0;
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        // 第三个参数表示poi搜索区域
        query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(20);
        query.setPageNum(pageIndex);

        query.setCityLimit(true);
        // A new PoiSearch and Query are built on each call, replacing the previous ones that
        // onPoiSearched compares against.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    public void searchKeyword() throws AMapException {

        if ("".equals(keyword)) {
            showToast("请输入搜索关键字");
            return;
        } else {
            startPoiSearch();
        }
    }

    public PoiResult lastResult;

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only result code 1000 is handled as success; the toast shows any other code.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // A reply to an older query fails this check and is dropped without a message, so
                // fast typing shows only the latest keyword's results.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条

                    lastResult = poiResult;// 保存当前搜索结果

                    ArrayList<PoiItem> poiItems = lastResult.getPois();// 取得搜索到的poiitems

                    adapter.setNewData(poiItems);
                }
            } else {
                showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            showToast("对不起，没有搜索到相关数据！" + rCode);
        }
    }
}
