/*
 * Tests the consultation lists against the test server: the open and ended lists, the paged
 * records with a day's chat history, row binding, recovery from a failed page, home tabs after a
 * view rebuild, and the logged-out path. show() hosts a fragment in a bare FragmentActivity and
 * keeps its controller in host, so a test can pause and restart it. list() waits until the adapter
 * holds an expected count, then lays the list out in a 1080 by 20000 box. After that, text() and
 * row() can read rows by adapter position. A row that was not laid out has no view holder, so
 * those helpers would fail on it.
 */
package com.jalvimex.doctor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.os.Message;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatGroupAdapter;
import com.jalvimex.doctor.activity.HistoryListActivity;
import com.jalvimex.doctor.bean.GroupBean;
import com.jalvimex.doctor.aui.InterrogationRecordActivity;
import com.jalvimex.doctor.fragment.HomeFragment;
import com.jalvimex.doctor.fragment.OnLineFragment;
import com.jalvimex.doctor.fragment.OnLineFragments;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import doctor.server.DoctorServer;
import testing.Screens;
import testing.ServerTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OnlineQaTest extends ServerTest {

    /**
     * Controller of the activity from the last show(). Tests use it to stop and restart the host,
     * or to reach its fragment manager.
     */
    ActivityController<FragmentActivity> host;

    /** The fragment in a plain activity, as the home tab holds it. */
    View show(Fragment fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so getView() already returns its view on
        // the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    RecyclerView list(View root, int size) throws InterruptedException {
        RecyclerView rv = root.findViewById(R.id.rv_content);
        // Rows arrive from asynchronous replies, so the count is awaited before layout. Waiting
        // for a count that never comes keeps await waiting.
        await(() -> rv.getAdapter().getItemCount() == size);
        rv.measure(0, 0);
        // A tall fixed layout gives every awaited row a view holder.
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView rv, int row) {
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void openConsultationsPageRefreshAndOpenTheChat() throws Exception {
        login();
        View root = show(new OnLineFragment());
        // The first page holds 10 rows. After load-more at 168, the count becomes 11, so the
        // second page adds one row.
        RecyclerView rv = list(root, 10);
        assertEquals("刘洋呀", text(rv, 0, R.id.text_name));
        assertEquals("医生您好，最近总是失眠", text(rv, 0, R.id.text_last_content));
        assertEquals("2024-06-01 10:00:00", text(rv, 0, R.id.text_time));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.un_num).getVisibility());
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        list(root, 11);
        // Advances the main looper clock a second after the load-more, before the refresh is
        // started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        // A refresh reloads the first page and replaces the rows, so the count falls back to 10
        // rather than growing.
        rv = list(root, 10);

        row(rv, 0).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", chat.getStringExtra("chatId"));
        assertEquals("刘洋呀", chat.getStringExtra("chatName"));
        // The row tap must open the chat screen with the consultation id, name and type 2 as
        // extras.
        assertEquals(2, chat.getIntExtra("chatType", 0));
        // The reply to the status update the tap sends leaves the list as it is.
        long replied = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > replied);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Back from the chat the list reloads: the server has marked the consultation read.
        ChatGroupAdapter adapter = (ChatGroupAdapter) rv.getAdapter();
        Object shown = adapter.getData().get(0);
        host.pause().stop().start();
        // Waits until the first item is a new object, which shows that the restart's reload has
        // replaced the data.
        await(() -> adapter.getData().get(0) != shown);
        rv = list(root, 10);
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.un_num).getVisibility());
        // After the reload only the tapped consultation loses its unread badge. The second row
        // keeps its badge.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.un_num).getVisibility());
    }

    @Test
    public void endedConsultationsShowWhyTheyEnded() throws Exception {
        login();
        // The ended list has 3 rows. Each row's last line gives the reason the consultation ended.
        RecyclerView rv = list(show(new OnLineFragments()), 3);
        assertEquals("您5分钟内未回复，咨询费已退回", text(rv, 0, R.id.text_last_content));
        assertEquals("问答对话已结束", text(rv, 2, R.id.text_last_content));
        row(rv, 0).performClick();
        assertEquals("您5分钟内未回复，咨询费已退回", ShadowToast.getTextOfLatestToast());
        row(rv, 2).performClick();
        assertEquals("问答对话已结束", ShadowToast.getTextOfLatestToast());
        // Tapping an ended row only shows its reason as a toast and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void recordsPageByPageAndADaysChatHistory() throws Exception {
        // Message times are in seconds. Two messages are stored before login, one from three days
        // ago and one from now, both in the chat g1.
        long now = System.currentTimeMillis() / 1000;
        ChatProvider im = new ChatProvider();
        im.sendMessage(new TUIMessageBean("g1", true, "user_2001", "刘洋呀", "三天前的问题", now - 3 * 86400));
        im.sendMessage(new TUIMessageBean("g1", true, "doctor_1001", "张医生", "今天的回复", now));
        login();
        InterrogationRecordActivity records = Robolectric.buildActivity(InterrogationRecordActivity.class).setup().get();
        View root = records.getWindow().getDecorView();
        RecyclerView rv = list(root, 10);
        assertTrue(((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore());
        // Load-more grows the records from 10 to 14 rows.
        rv = list(root, 14);
        rv.scrollToPosition(0);
        // After growth the list is scrolled to the top and laid out again, so row 0 has a view
        // holder to tap.
        rv.layout(0, 0, 1080, 20000);
        row(rv, 0).performClick();

        Intent open = shadowOf(records).getNextStartedActivity();
        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class, open).setup().get();
        assertEquals("刘洋呀", ((TextView) history.findViewById(R.id.appTitle)).getText().toString());
        RecyclerView messages = history.findViewById(R.id.MessageRecyclerView);
        // The history opens on today, so only the message sent now is listed.
        assertEquals(1, messages.getAdapter().getItemCount());

        history.findViewById(R.id.tvTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        // Sets the picker in the dialog to three days back. After tv_finish, the list holds two
        // items.
        Screens.find(picker.getWindow().getDecorView(), DatePicker.class)
                .updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.tv_finish).performClick();
        messages = history.findViewById(R.id.MessageRecyclerView);
        assertEquals(2, messages.getAdapter().getItemCount());
    }

    @Test
    public void rowsShowTheChatStateAndMemberLevel() throws Exception {
        GroupBean.DataDTO fresh = new GroupBean.DataDTO(), answered = new GroupBean.DataDTO();
        fresh.type = answered.type = 1;
        fresh.memberVipMember = "金荷";
        answered.userNickName = "王芳";
        answered.otherPartyContent = "请按时服药";
        answered.doctorUnreadCount = 2;
        // A plain Fragment with the list layout gives the rows without the consultation fragment's
        // own loading, so only the adapter's binding is tested.
        View root = show(new Fragment(R.layout.fragment_online));
        ChatGroupAdapter adapter = new ChatGroupAdapter();
        ((RecyclerView) root.findViewById(R.id.rv_content)).setAdapter(adapter);
        adapter.setNewData(new ArrayList<>(List.of(fresh, answered)));
        RecyclerView rv = list(root, 2);
        // The first bean has no nickname, content or unread count, so its row shows the masked
        // name, the start-chat prompt and no badge. Its member level value gives the row a level
        // image.
        assertEquals("**", text(rv, 0, R.id.text_name));
        assertEquals("现在可以开始聊天", text(rv, 0, R.id.text_last_content));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.un_num).getVisibility());
        assertNotNull(((ImageView) row(rv, 0).findViewById(R.id.level)).getDrawable());
        assertEquals("王芳", text(rv, 1, R.id.text_name));
        assertEquals("请按时服药", text(rv, 1, R.id.text_last_content));
        assertEquals("2", text(rv, 1, R.id.un_num));
        assertNull(((ImageView) row(rv, 1).findViewById(R.id.level)).getDrawable());
        // Bound again in the other order, the row that showed a badge shows none for a member without a level.
        adapter.setNewData(new ArrayList<>(List.of(answered, fresh)));
        rv = list(root, 2);
        // Rebinding in reverse order reuses the holders. A holder that showed a level image must
        // clear it for a bean without a level.
        assertNull(((ImageView) row(rv, 0).findViewById(R.id.level)).getDrawable());
        assertNotNull(((ImageView) row(rv, 1).findViewById(R.id.level)).getDrawable());
    }

    @Test
    public void aPageThatFailedComesWithTheNextLoadMore() throws Exception {
        login();
        OnLineFragment open = new OnLineFragment();
        View root = show(open);
        list(root, 10);
        InterrogationRecordActivity records = Robolectric.buildActivity(InterrogationRecordActivity.class).setup().get();
        View recordsRoot = records.getWindow().getDecorView();
        list(recordsRoot, 10);
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh_layout), recordsRefresh = records.findViewById(R.id.refreshLayout);
        // The server is stopped, so both load-mores fail. It restarts in finally on the same port,
        // so later tests still reach it.
        DoctorServer.stop();
        try {
            assertTrue(refresh.autoLoadMore());
            assertTrue(recordsRefresh.autoLoadMore());
            // A failed page marks the records screen as having no more pages, yet the next
            // load-more at 291 still fetches it.
            await(() -> !records.hasMorePages);
            long failed = System.currentTimeMillis() + 1000;
            await(() -> System.currentTimeMillis() > failed);
        } finally {
            DoctorServer.start(port);
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(refresh.autoLoadMore());
        // The page that failed arrives with the next load-more: row 10 of the open list is the
        // eleventh consultation, and the records reach 14 rows.
        assertEquals("朱婷呀", text(list(root, 11), 10, R.id.text_name));
        assertTrue(recordsRefresh.autoLoadMore());
        list(recordsRoot, 14);
    }

    @Test
    public void theHomeTabsStayTwoWhenTheirViewIsMadeAgain() throws Exception {
        login();
        HomeFragment home = new HomeFragment();
        show(home);
        FragmentManager fm = host.get().getSupportFragmentManager();
        // Replacing home and putting that step on the back stack destroys home's view. Popping the
        // back stack rebuilds the view on the same fragment.
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        fm.popBackStackImmediate();
        assertEquals(2, home.viewPager.getAdapter().getCount());
        assertEquals(2, home.tabLayoutCircle.getTabCount());
        // The rebuilt view must keep two pages and two tabs rather than add a second set. Tab 1 is
        // the ended list.
        assertEquals("已结束", home.tabLayoutCircle.getTabAt(1).getText().toString());
    }

    Message posted;

    @Subscribe
    public void onEvent(Message message) {
        // Receives the Message that the app posts on the default EventBus.
        posted = message;
    }

    @Test
    public void withoutLoginTheListsStayEmptyAndAskForLogin() throws Exception {
        // The test subscribes before the fragment loads, so the message sent while loading is
        // caught. It unsubscribes in finally, so the bus keeps no reference to the test.
        EventBus.getDefault().register(this);
        try {
            View root = show(new OnLineFragment());
            await(() -> posted != null);
            // Without a token the load reports 401 and the list stays empty.
            assertEquals(401, posted.arg1);
            assertEquals(0, ((RecyclerView) root.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        InterrogationRecordActivity records = Robolectric.buildActivity(InterrogationRecordActivity.class).setup().get();
        // The logged-out records screen shows the load-error text.
        await(() -> find(records.getWindow().getDecorView(), "加载错误") != null);
    }

    static TextView find(View v, String text) {
        // Depth-first search for a shown TextView whose text equals the label exactly. It returns
        // the first match, or null when no such view exists.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
