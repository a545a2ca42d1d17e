// Stands in for TUIChat's com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter: one row a message,
// sender and time above its text. In forward mode (a read-only history) every row sits on the left and shows
// the date; otherwise the user's own messages sit on the right.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TUIMessageBean> data = new ArrayList<>();
    private boolean forwardMode;
    private RecyclerView recyclerView;

    public void setForwardMode(boolean forwardMode) {
        this.forwardMode = forwardMode;
    }

    /** Takes the messages to show; notifyDataSetChanged() shows them. */
    public void onDataSourceChanged(List<TUIMessageBean> dataSource) {
        data = dataSource;
    }

    public void onScrollToEnd() {
        if (recyclerView != null && !data.isEmpty()) {
            recyclerView.scrollToPosition(data.size() - 1);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(32, 16, 32, 16);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TUIMessageBean message = data.get(position);
        TextView row = (TextView) holder.itemView;
        String time = new SimpleDateFormat(forwardMode ? "yyyy-MM-dd HH:mm" : "HH:mm")
                .format(new Date(message.getMessageTime() * 1000));
        row.setText(message.getUserDisplayName() + "  " + time + "\n" + message.getExtra());
        boolean mine = !forwardMode && TextUtils.equals(message.getSender(), TUILogin.getLoginUser());
        row.setGravity(mine ? Gravity.END : Gravity.START);
    }
}
