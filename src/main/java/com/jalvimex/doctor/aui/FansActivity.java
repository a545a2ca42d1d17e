/*
 * Shows the user's fans in a paged list with pull-to-refresh, load-more and an error reload. Each
 * row can open a one-to-one chat or switch following for that user. initWidgets reads the stored
 * token and creates the adapter and FansLoader; initViews then uses that loader for the first
 * page, and results come back through showFans or showError. The inherited loadCount and
 * hasMorePages decide whether a page replaces or extends the list, and whether load-more may fetch
 * at all. A successful follow change reloads the list from page 1.
 */
package com.jalvimex.doctor.aui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.FansBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import app.net.ApiClient;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.MediaUtils;
import app.core.SpUtils;
import app.adapter.FansAdapter;
import app.base.TitleBarActivity;
import app.doctor.request.FansLoader;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansActivity extends TitleBarActivity implements FansLoader.FansView, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    public SpUtils spUtils = new SpUtils();

    /**
     * Read once in initWidgets and reused for every page load and follow call. An empty value
     * makes requestData skip loading.
     */
    public String token;

    @BindView(R.id.title_fans)
    public TitleBar titleFans;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public LoadDataHelper loadDataHelper;
    public FansAdapter fansAdapter;
    /**
     * Created in initWidgets, so initWidgets must run before initViews calls it.
     */
    public FansLoader fansPresenter;

    @Override
    public int getTitleBarId() {
        return R.id.title_fans;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void initViews() {
        // Loads the current page directly, without the userInfo and token checks that requestData
        // applies.
        fansPresenter.loadFans(loadCount,token);
    }

    @Override
    public void initWidgets() {
        token = (String) spUtils.get("token","");
        refreshLayout.setOnRefreshLoadMoreListener(this);

        loadDataHelper = new LoadDataHelper(loaddataLayout, this);
        fansPresenter = new FansLoader(this);

        initAdapter();
    }

    public final void initAdapter() {
        fansAdapter = new FansAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(fansAdapter);

        // Child clicks are told apart by view id; any other child id is ignored.
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.tv_chat){
                FansBean.DataBean bean = fansAdapter.getData().get(position);
                ConversationInfo chatInfo = new ConversationInfo();
                chatInfo.setGroup(false);
                // The conversation id is the peer's IM id with the prefix "c2c_". The chat opens
                // as a one-to-one conversation of type 0, titled with the nickname.
                chatInfo.setConversationId("c2c_" + bean.userImId);
                chatInfo.setId(bean.userImId);
                chatInfo.setType(0);
                chatInfo.setTitle(bean.nickName);
                MediaUtils.startChatActivity(chatInfo);
            }else if(view.getId() == R.id.tv_follow){
                // The row's type picks the request type: a row with type 2 sends "1", and any
                // other value, such as 1, sends "2".
                int type = fansAdapter.getData().get(position).type;
                followOrUnfollow(fansAdapter.getData().get(position).userId,type == 2 ? "1" : "2");
            }
        });
    }

    @Override
    public void showError() {
        finishRefresh(refreshLayout);
        // Stops load-more from fetching until onRefresh or onReload sets the flag again.
        this.hasMorePages = false;
        // The error layout replaces the list only for page 1. A failed later page keeps the rows
        // already shown.
        if (loadCount == 1) {
            loadDataHelper.showError("加载错误");
        }

    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        this.resetLoadCount();
        this.hasMorePages = true;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // When no more pages are allowed, only the refresh animation is ended.
        if (this.hasMorePages) {
            this.incrementLoadCount();
            fansPresenter.loadFans(loadCount,token);
        } else {
            finishRefresh(refreshLayout);
        }
    }

    @Override
    public void showFans(FansBean data) {
        finishRefresh(this.refreshLayout);
        loadDataHelper.showContent();
        // Page 1 replaces the list, so refresh, reload and follow changes show fresh data. Later
        // pages are appended.
        if (this.loadCount == 1) {
            fansAdapter.setNewData(data.data);
        } else {
            fansAdapter.addData(data.data);
        }
    }

    @Override
    public void onReload(View view, int position) {
        this.resetLoadCount();
        this.hasMorePages = true;
        requestData();
    }

    /**
     * Both guards end the refresh animation, so the layout does not keep spinning when nothing is
     * requested.
     */
    public final void requestData() {
        if (EmptyUtils.isEmpty(userInfo)) {
            finishRefresh(this.refreshLayout);
            return;
        }
        if (EmptyUtils.isEmpty(token)) {
            finishRefresh(this.refreshLayout);
            return;
        }

        fansPresenter.loadFans(this.loadCount,token);
    }

    /**
     * Sends followUserId as a string, with the chosen type and a fixed status of 3. Only an HTTP
     * 200 reply is acted on: its msg is shown and the list reloads from page 1 through
     * requestData.
     */
    public void followOrUnfollow(int userId,String type){
        Map<String,Object> param = new HashMap<>();
        param.put("followUserId",""+userId);
        param.put("type",type);
        param.put("status",3);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().followUser(param,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(response.code() == 200){
                    showToast(response.body().getString("msg"));
                    resetLoadCount();
                    requestData();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
