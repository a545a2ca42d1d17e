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

import d.a.a.e_2;
import d.v.a.a.a.h_2;
import d.v.a.a.g.c_2;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Withdrawal record list, fetched ten rows a page for the user in userInfo.
 */
public class MyCenterApplyCashRecordActivity extends TitleBarActivity {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public WithdrawalAdapter adapter;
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
        // The token is read once here, so both listeners keep using this value.
        String token = (String) prefs.get("token", "");
        refreshLayout.T(new c_2() {
            @Override
            public void f(h_2 r) {
                currentPage = 1;
                // Pull-to-refresh starts again from page 1. userInfo.data must be set, or this
                // throws NullPointerException.
                loadRecords(currentPage, userInfo.data.userId + "", token);
                refreshLayout.G(500);
            }
        });

        refreshLayout.S(new d.v.a.a.g.a_2() {
            @Override
            public void P(h_2 refreshlayout) {
                // The page number advances before the request and stays advanced whatever the
                // response.
                loadRecords(++currentPage, userInfo.data.userId + "", token);
                refreshLayout.D(500);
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
     * currentPage here is the parameter and shadows the field of the same name.
     */
    public void loadRecords(int currentPage, String userId, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", currentPage);
        params.put("pageSize", 10);
        params.put("userId", userId);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getWithdrawalList(params, token).enqueue(new Callback<e_2>() {
            @Override
            public void onResponse(Call<e_2> call, Response<e_2> response) {
                if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())) {
                    int code = response.body().v("code");
                    // Rows are only taken from responses whose code is 200; other codes and
                    // failures change nothing.
                    if (EmptyUtils.isNotEmpty(code) && code == 200) {
                        String responseString = response.body().toString();
                        WithDrawalBean drawalBean = d.a.a.a_2.m(responseString, WithDrawalBean.class);
                        adapter.E0(drawalBean.rows);
                    }
                }
            }

            @Override
            public void onFailure(Call<e_2> call, Throwable t) {

            }
        });
    }
}
