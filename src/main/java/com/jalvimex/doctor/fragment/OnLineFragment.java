/*
 * Lists consultation records of type 1, ten at a time, and opens the group chat for a record when
 * it is tapped. onViewCreated binds the views, attaches the fragment to a CallPresenter and sets
 * up the refresh and load-more handlers. onStart, which runs after onViewCreated, resets pageNum
 * to 1 and sends the first request. List requests carry the "Group" tag, and onResponse replaces
 * the rows for page 1 or appends them for later pages. The status update sent on a tap uses its
 * own tag. pageNum is the shared paging state, read and changed by the request, the response and
 * the retry handler.
 */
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

import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import com.alibaba.fastjson.JSON;

public class OnLineFragment extends Fragment implements ResponseView {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    public ChatGroupAdapter adapter;
    public CallPresenter presenter;
    /**
     * The page the next "Group" request asks for. onResponse uses it to choose between replacing
     * and appending rows.
     */
    public int pageNum = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment starts again, so the list always restarts at page 1
        // then.
        pageNum = 1;
        requestGroupList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be bound before rvContent and refreshLayout are used below.
        ButterKnife.bind(this, view);
        presenter = new CallPresenter();
        // Attaching this routes the presenter's results to onResponse and onNetworkRetry.
        presenter.attachView(this);
        adapter = new ChatGroupAdapter();
        rvContent.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestGroupList();
                // The indicator closes after 500 ms on a timer, not when the response arrives.
                OnLineFragment.this.refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with two pages shown, pageNum becomes 3, and the answer to this request
                // is appended.
                ++pageNum;
                requestGroupList();
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    public final void requestGroupList() {
        String token = (String) new SpUtils().get("token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Page size 10 and type 1 are fixed. OnLineFragments sends the same call with type 2.
        map.put("pageSize", 10);
        map.put("type",1);
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getConsultationRecords(map,token);

        presenter.request("Group", call);
        // The listener is set again on every request, replacing the earlier one. It reads the row
        // from the adapter at tap time, so it always sees the current data.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            GroupBean.DataDTO dataDTO = adapter.getItem(position);
            // For a type 1 row both branches open the chat and post status 2, so the two time
            // fields do not change the outcome. Only the type chooses between the chat and a
            // toast.
            if (TextUtils.isEmpty(dataDTO.userSendTime) && TextUtils.isEmpty(dataDTO.otherPartyTime) && dataDTO.type == 1) {
                ConversationInfo info = new ConversationInfo();
                info.setGroup(true);
                // The conversation id is "group_" plus imGroupId, while the chat id given to
                // openChat is the bare imGroupId.
                info.setConversationId("group_" + adapter.getData().get(position).imGroupId);
                info.setId(adapter.getData().get(position).imGroupId);
                info.setTitle(adapter.getData().get(position).userNickName);
                OnLineFragment.openChat(info);

                // Appending "" turns the fields into strings. The content is sent as an empty
                // string.
                sendConsultRequest(adapter.getData().get(position).otherParty + "", "", adapter.getData().get(position).userId + "");
            } else {
                int type = dataDTO.type;
                if (type != 1) {
                    if (type == 3) {
                        // Type 3: the toast says the Q&A conversation has ended.
                        ToastUtils.showToast("问答对话已结束");
                    } else {
                        // Any other type: the toast says there was no reply within 5 minutes and
                        // the fee has been refunded.
                        ToastUtils.showToast("您5分钟内未回复，咨询费已退回");
                    }
                } else {
                    ConversationInfo info = new ConversationInfo();
                    info.setGroup(true);
                    info.setConversationId("group_" + adapter.getData().get(position).imGroupId);
                    info.setId(adapter.getData().get(position).imGroupId);
                    info.setTitle(adapter.getData().get(position).userNickName);
                    OnLineFragment.openChat(info);

                    sendConsultRequest(adapter.getData().get(position).otherParty + "", "", adapter.getData().get(position).userId + "");
                }
            }
        });
    }

    /**
     * Posts status 2 with the given content for the chosen party and user. The call shares the
     * presenter, under its own "ConsultStatus" tag, so its response stays out of the list.
     */
    public final void sendConsultRequest(String otherParty, String otherPartyContent, String userId) {
        String token = (String) new SpUtils().get("token", "");
        Map<String, Object> map = new HashMap<>();
        map.put("otherParty",otherParty);
        map.put("otherPartyContent",otherPartyContent);
        map.put("status",2);
        map.put("userId",userId);
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().updateConsultStatus(map,token);
        presenter.request("ConsultStatus",call);
    }

    @Override
    public void onResponse(String tag, JSONObject response) {
        // Only "Group" is handled here. "ConsultStatus" and any other tag pass through with no
        // effect.
        switch (tag) {
            case "Group": {
                // fastjson parses the response text into GroupBean, and its data list becomes the
                // rows.
                GroupBean groupBean = JSON.parseObject(response.toString(), GroupBean.class);
                if(pageNum==1){
                    adapter.setNewData(groupBean.data);
                }else{
                    adapter.addData(groupBean.data);
                }
            }
        }
    }

    /**
     * Lets a caller restart the list at page 1 without waiting for onStart or a pull-to-refresh.
     */
    public void reloadGroupList() {
        pageNum = 1;
        requestGroupList();
    }

    @Override
    public void onNetworkRetry() {
        // A later page that failed is asked for again by the next load-more.
        if (pageNum > 1) {
            // Example: if the request for page 3 fails, pageNum goes back to 2, so the next
            // load-more asks for page 3 again. Page 1 is never lowered.
            --pageNum;
        }
    }

    public static void openChat(ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        // chatType is 2 for a group and 1 otherwise. Each call in this file sets group to true
        // first, so from here it is 2.
        bundle.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        // The draft keys are only added when the conversation has a draft.
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        // The face, group type and @-mention list are sent for groups only.
        if (conversationInfo.isGroup()) {
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            bundle.putString("groupType", conversationInfo.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }
        if (conversationInfo.isGroup()) {
            // TUICore opens the chat screen registered under this name and passes it the bundle.
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }

}
