/*
 * Checks the fans list against DoctorServer. It covers paging through SmartRefreshLayout's
 * load-more, the follow button switching state through a server call, a fan's chat button opening
 * the chat screen, and what LoadDataLayout shows when the server is stopped. text reads a view
 * from a row laid out by Screens.row. Each stop of the server is undone in a finally block on the
 * same port, so a failed wait does not leave later tests without a server.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import doctor.server.DoctorServer;
import testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.count;
import static testing.Screens.row;
import static testing.Screens.signIn;

public class FansActivityTest extends ServerTest {

    private TextView text(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    @Test
    public void fansComePageByPageAndAFollowShowsOnTheNextRead() throws Exception {
        signIn(this);
        FansActivity screen = Robolectric.setupActivity(FansActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // The first page holds 10 fans.
        await(() -> count(list) == 10);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The second page adds the last 2, so index 11 is the final seeded fan.
        await(() -> count(list) == 12);
        assertEquals("胡斌呀", text(list, 11, R.id.tv_name).getText().toString());

        assertEquals("关注", text(list, 1, R.id.tv_follow).getText().toString());
        text(list, 1, R.id.tv_follow).performClick();
        await(() -> "已关注".contentEquals(text(list, 1, R.id.tv_follow).getText()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // After the follow the list is read again from page 1, so it is back to 10 rows from 12.
        assertEquals(10, count(list));

        text(list, 1, R.id.tv_follow).performClick();
        await(() -> "关注".contentEquals(text(list, 1, R.id.tv_follow).getText()));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFanOpensAChat() throws Exception {
        signIn(this);
        FansActivity screen = Robolectric.setupActivity(FansActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_content);
        await(() -> count(list) == 10);
        text(list, 2, R.id.tv_chat).performClick();
        // The chat screen is started from the application context, so its intent is taken from the
        // application's shadow, not the activity's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("user_2003", chat.getStringExtra("chatId"));
        assertEquals("杨帆呀", chat.getStringExtra("chatName"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void aFailedFirstPageOffersAReloadAndAFailedLaterPageKeepsTheRows() throws Exception {
        signIn(this);
        DoctorServer.stop();
        FansActivity screen = Robolectric.setupActivity(FansActivity.class);
        LoadDataLayout state = screen.findViewById(R.id.loaddata_layout);
        // The status text of LoadDataLayout is its last child.
        TextView status = (TextView) state.getChildAt(state.getChildCount() - 1);
        try {
            await(() -> "加载错误".contentEquals(status.getText()));
        } finally {
            DoctorServer.start(port);
        }
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Tapping the error text asks for the first page again.
        status.performClick();
        await(() -> count(list) == 10);

        DoctorServer.stop();
        try {
            ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
            // A failed later page ends paging without emptying the list: the 10 rows stay and the
            // error text stays hidden.
            await(() -> !screen.hasMorePages);
            assertEquals(10, count(list));
            assertEquals(android.view.View.GONE, status.getVisibility());
        } finally {
            DoctorServer.start(port);
        }
    }
}
