/*
 * Lists the user's withdrawal records in pages of ten, with pull-to-refresh and load-more.
 * initWidgets and both listeners go through loadRecords, which posts the page number, page size
 * and user id with the saved token. When the body's code is 200, loadRecords parses it into
 * WithDrawalBean: page 1 replaces the adapter's rows and any later page appends to them.
 * currentPage is the shared cursor: refresh resets it to 1, and a successful response sets it to
 * the page that was loaded.
 */
package com.jalvimex.doctor.aui;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.WithDrawalBean;

import app.adapter.WithdrawalAdapter;
import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.net.ApiClient;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class MyCenterApplyCashRecordActivity extends TitleBarActivity {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public WithdrawalAdapter adapter;
    /**
     * Last page that loaded successfully; load-more asks for the one after it.
     */
    public int currentPage = 1;
    public SpUtils prefs = new SpUtils();

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cash_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_record;
    }

    @Override
    public void initViews() {
        // Read once and captured by both listeners, so they keep sending this value even if a
        // different token is saved later.
        String token = (String) prefs.get("token", "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout r) {
                // Resetting the field makes this request page 1, whose response replaces the list
                // instead of appending to it.
                currentPage = 1;
                loadRecords(currentPage, userInfo.data.userId + "", token);
                // Closes the refresh header after a fixed 500 ms, not when the response arrives.
                refreshLayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is asked for; the page number advances only when it arrives.
                loadRecords(currentPage + 1, userInfo.data.userId + "", token);
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void initWidgets() {
        setTitle("提现记录");
        String token = (String) prefs.get("token", "");
        adapter = new WithdrawalAdapter();
        recycler.setAdapter(adapter);
        currentPage = 1;
        loadRecords(currentPage, userInfo.data.userId + "", token);
    }

    /**
     * The parameter currentPage shadows the field. Inside the callback it means the requested
     * page, and only a successful response copies it into the field.
     */
    public void loadRecords(int currentPage, String userId, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", currentPage);
        params.put("pageSize", 10);
        params.put("userId", userId);
        // The call runs asynchronously, and a network failure leaves the list and the page cursor
        // as they were.
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getWithdrawalList(params, token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())) {
                    // fastjson's getIntValue reads a missing "code" as 0, which is ignored like
                    // any code other than 200.
                    int code = response.body().getIntValue("code");
                    if (EmptyUtils.isNotEmpty(code) && code == 200) {
                        WithDrawalBean withdrawalBean = JSON.parseObject(response.body().toString(), WithDrawalBean.class);
                        // Example: with page 2 loaded, load-more requests page 3, its rows are
                        // appended, and currentPage becomes 3.
                        if (currentPage == 1) adapter.setNewData(withdrawalBean.rows); else adapter.addData(withdrawalBean.rows);
                        MyCenterApplyCashRecordActivity.this.currentPage = currentPage;
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
