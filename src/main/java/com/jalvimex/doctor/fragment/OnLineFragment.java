package com.jalvimex.doctor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.GroupBean;

import app.adapter.ChatGroupAdapter;
import app.net.ApiClient;
import app.ui.base.CallPresenter;
import app.ui.base.ResponseView;
import app.ui.base.ToastUtils;
import app.core.SpUtils;

import d.a.a.e_2;
import d.w.c.a.g_2;
import d.w.c.b.c.a.a_2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Lists chat groups with type 1, ten per page. Tapping a row either opens the group chat or shows
 * a toast, depending on the row's type.
 */
public class OnLineFragment extends Fragment implements ResponseView {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public ChatGroupAdapter adapter;
    public CallPresenter presenter;
    public int pageNum = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online, container, false);
        return view;
    }

    @Override
    public void m1() {
        // Each m1 call restarts the list from page 1.
        super.m1();
        pageNum = 1;
        requestGroupList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because rvContent and refreshLayout are used just below.
        ButterKnife.bind(this, view);
        // The presenter is attached before any request so that responses reach onSuccess with
        // their tag.
        presenter = new CallPresenter();
        presenter.attachView(this);
        adapter = new ChatGroupAdapter();
        rvContent.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pageNum is set before the request because requestGroupList reads it for the
                // query and onSuccess reads it again.
                pageNum = 1;
                OnLineFragment.loadGroupList(OnLineFragment.this);
                OnLineFragment.this.refreshLayout.G(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. For example, after page 1 the next call sends
                // pageNum 2, and onSuccess applies the result through U.
                ++pageNum;
                OnLineFragment.loadGroupList(OnLineFragment.this);
                refreshLayout.m(500);
            }
        });
    }

    public final void requestGroupList() {
        String token = (String) new SpUtils().get("token", "");
        Map<String, Object> map = new HashMap();
        map.put("pageNum", pageNum);
        // type 1 separates this list from OnLineFragments, which sends type 2 with the same page
        // size.
        map.put("pageSize", 10);
        map.put("type",1);
        Call<e_2> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().fetchGroups(map,token);

        presenter.handleResponse("Group", call);
        // The listener is replaced on every request, and it reads the adapter's rows at click
        // time.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GroupBean.DataDTO dataDTO = adapter.j0(position);
            // Type 1 opens the chat whether or not the two time fields are empty, so both type-1
            // paths must stay identical. Type 3 and every other type only show a toast.
            if (TextUtils.isEmpty(dataDTO.userSendTime) && TextUtils.isEmpty(dataDTO.otherPartyTime) && dataDTO.type == 1) {
                a_2 info = new a_2();
                info.x(true);
                // The conversation id is imGroupId with a "group_" prefix, so imGroupId 42 gives
                // "group_42".
                info.v("group_" + adapter.d0().get(position).imGroupId);
                info.A(adapter.d0().get(position).imGroupId);
                info.F(adapter.d0().get(position).userNickName);
                OnLineFragment.openChat(info);

                // The concatenation passes otherParty and userId as strings. A null value becomes
                // "null".
                sendConsultRequest(adapter.d0().get(position).otherParty + "", "", adapter.d0().get(position).userId + "");
            } else {
                int type = dataDTO.type;
                if (type != 1) {
                    if (type == 3) {
                        ToastUtils.showToast("问答对话已结束");
                    } else {
                        ToastUtils.showToast("您5分钟内未回复，咨询费已退回");
                    }
                } else {
                    a_2 info = new a_2();
                    info.x(true);
                    info.v("group_" + adapter.d0().get(position).imGroupId);
                    info.A(adapter.d0().get(position).imGroupId);
                    info.F(adapter.d0().get(position).userNickName);
                    OnLineFragment.openChat(info);

                    sendConsultRequest(adapter.d0().get(position).otherParty + "", "", adapter.d0().get(position).userId + "");
                }
            }
        });
    }

    /**
     * Posts status 2 with the given content for the chosen party and user. The call shares the
     * "Group" tag, so its response lands in the same onSuccess branch as the list.
     */
    public final void sendConsultRequest(String otherParty, String otherPartyContent, String userId) {
        String token = (String) new SpUtils().get("token", "");
        Map<String, Object> map = new HashMap();
        map.put("otherParty",otherParty);
        map.put("otherPartyContent",otherPartyContent);
        map.put("status",2);
        map.put("userId",userId);
        Call<e_2> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().updateConsultStatus(map,token);
        presenter.handleResponse("Group",call);
    }

    @Override
    public void onSuccess(String tag, e_2 response) {
        switch (tag) {
            case "Group": {
                // Page 1 goes through E0 and later pages through U, decided by pageNum when the
                // response arrives.
                GroupBean groupBean = d.a.a.a_2.m(response.toString(), GroupBean.class);
                String test = "MessageSuccess: " + response;
                if(pageNum==1){
                    adapter.E0(groupBean.data);
                }else{
                    adapter.U(groupBean.data);
                }
            }
        }
    }

    /**
     * Public entry point for restarting the list from page 1.
     */
    public void reloadGroupList() {
        pageNum = 1;
        requestGroupList();
    }

    @Override
    public void onError() {
    }

    public static void loadGroupList(OnLineFragment fragment) {
        fragment.requestGroupList();
    }

    /**
     * chatType is 2 when q() is true and 1 otherwise. The same flag gates the group-only extras
     * and picks the activity name passed to g_2.h.
     */
    public static void openChat(a_2 conversationInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", conversationInfo.q() ? 2 : 1);
        bundle.putString("chatId", conversationInfo.k());
        bundle.putString("chatName", conversationInfo.n());
        // The draft extras are added only when d() returns non-null.
        if (conversationInfo.d() != null) {
            bundle.putString("draftText", conversationInfo.d().a());
            bundle.putLong("draftTime", conversationInfo.d().b());
        }
        bundle.putBoolean("isTopChat", conversationInfo.s());
        if (conversationInfo.q()) {
            bundle.putString("faceUrl", conversationInfo.i());
            bundle.putString("groupType", conversationInfo.h());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.e());
        }
        if (conversationInfo.q()) {
            g_2.h("TUIGroupChatActivity", bundle);
        } else {
            g_2.h("TUIC2CChatActivity", bundle);
        }
    }

}
