// Stands in for TUIChat's chat pages (TUIC2CChatActivity, TUIGroupChatActivity): the conversation's name, its
// messages, and a box to type and send a message. Sent messages go to ChatProvider's in-memory store.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

import java.util.List;

public class TUIChatActivity extends Activity {
    private final ChatProvider provider = new ChatProvider();
    private final MessageAdapter adapter = new MessageAdapter();
    private String chatId;
    private boolean group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatId = getIntent().getStringExtra("chatId");
        group = getIntent().getIntExtra("chatType", 1) == 2;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("chatName"));
        title.setTextSize(18);
        title.setPadding(32, 24, 32, 24);
        root.addView(title);
        MessageRecyclerView list = new MessageRecyclerView(this);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setHint("输入消息");
        input.setText(getIntent().getStringExtra("draftText"));
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(this);
        send.setText("发送");
        send.setPadding(32, 24, 32, 24);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            V2TIMUserFullInfo self = TUIConfig.getSelfInfo();
            // The message goes only into ChatProvider's in-memory list, so no other user ever
            // receives it and every chat starts empty again once the process restarts, unlike
            // TUIChat, which sends it through the IM server.
            provider.sendMessage(new TUIMessageBean(chatId, group, TUILogin.getLoginUser(),
                    self == null ? null : self.getNickName(), text, System.currentTimeMillis() / 1000));
            input.setText("");
            showMessages();
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        // The whole chat is reloaded after every send, with no count limit or paging, where
        // TUIChat loads history a page at a time.
        provider.loadHistoryMessageList(chatId, group, Integer.MAX_VALUE, 0, null,
                new IUIKitCallback<List<TUIMessageBean>>() {
                    @Override
                    public void onSuccess(List<TUIMessageBean> messages) {
                        adapter.onDataSourceChanged(messages);
                        adapter.notifyDataSetChanged();
                        adapter.onScrollToEnd();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });
    }
}
