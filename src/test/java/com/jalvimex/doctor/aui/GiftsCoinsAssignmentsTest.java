/*
 * Covers three screens against DoctorServer: received gifts, the coin balance with its records and
 * exchange dialog, and assignments split into unhandled and handled tabs with a detail screen. The
 * file keeps its own helpers. signIn caches the user without returning the token. row lays the
 * list out before reading a child, rows counts adapter items, and error reads and optionally taps
 * the error text of a LoadDataLayout. Failed loads are produced by saving the token "expired" in
 * SpUtils. The saved token is restored before the error text is tapped, so the reload succeeds.
 */
package com.jalvimex.doctor.aui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.SpUtils;
import app.net.ApiClient;
import testing.ServerTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GiftsCoinsAssignmentsTest extends ServerTest {

    /** Logs in and keeps the user info as the start page does, so the screens send their requests. */
    private void signIn() throws Exception {
        MyAppliction app = (MyAppliction) RuntimeEnvironment.getApplication();
        // login() saves the token in SpUtils and returns it, and the user info is then fetched
        // with that token synchronously.
        String body = ApiClient.getInstance(app).getService().getUserInfo(login()).execute().body().toJSONString();
        app.setUserInfo(JSON.parseObject(body, UserInfoBean.class));
    }

    /** The text of view id in row i of the list rv (laid out first). */
    private static String row(View rv, int i, int id) {
        // A 20000 px tall layout binds every row at once, and since the list is unscrolled, child
        // i is position i.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return ((TextView) ((RecyclerView) rv).getChildAt(i).findViewById(id)).getText().toString();
    }

    private static java.util.ArrayList<View> withText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static int rows(View rv) {
        // Unlike Screens.count, this expects the list to already have an adapter.
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }

    @Test
    public void giftsIReceivedPageByPage() throws Exception {
        signIn();
        Activity a = Robolectric.buildActivity(RewardActivity.class).setup().get();
        View list = a.findViewById(R.id.rv_content);
        await(() -> rows(list) == 10);
        assertEquals("锦旗 x2", row(list, 1, R.id.tv_gift_name));
        assertEquals("来自 陈静呀", row(list, 1, R.id.tv_giver));
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The second page adds one gift, so the seed holds 11.
        await(() -> rows(list) == 11);
        // The exchange action in the title bar opens the coin screen.
        withText(a.findViewById(R.id.title_my_reward), "兑换").get(0).performClick();
        assertEquals(MyCoinActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRewardTabEndsItsSpinnerWhenAPageArrives() throws Exception {
        signIn();
        RewardActivity a = Robolectric.buildActivity(RewardActivity.class).setup().get();
        com.jalvimex.doctor.fragment.MyRewardRewardFragment f = new com.jalvimex.doctor.fragment.MyRewardRewardFragment();
        // The fragment is added on its own to the content view, so its paging is tested apart from
        // the activity's own list.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        await(() -> rows(f.rvContent) == 10);
        // autoLoadMore and autoRefresh return true when they start a load; the refresh replaces
        // the 11 rows with page 1's 10.
        assertTrue(f.refreshLayout.autoLoadMore());
        await(() -> rows(f.rvContent) == 11);
        assertTrue(f.refreshLayout.autoRefresh());
        await(() -> rows(f.rvContent) == 10);
    }

    /** Taps 兑换; ButterKnife's debounce lets the next tap through once the main looper has run. */
    private static void exchange(Activity a) {
        a.findViewById(R.id.tv_coin_transaction).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void myCoinsBalanceRecordsAndExchange() throws Exception {
        signIn();
        Activity a = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        View list = a.findViewById(R.id.rv_content);
        // The balance text and the record list load separately, so both are waited for.
        await(() -> "60.0".equals(text(a, R.id.tv_coin_num)) && rows(list) == 10);
        assertEquals("兑换5个", row(list, 0, R.id.title));
        assertEquals("待审核", row(list, 0, R.id.item_status));
        exchange(a);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("60.0", ((TextView) d.findViewById(R.id.id_exchange_coin_title)).getText().toString());
        // The second exchange option is chosen before confirming.
        d.findViewById(R.id.ll_exchange_coin_typetwo).performClick();
        d.findViewById(R.id.ll_exchange_coin_confirm).performClick();
        // The whole balance of 60 is exchanged, leaving 0.0; the new record "-60" heads the list
        // with a success status.
        await(() -> "0.0".equals(text(a, R.id.tv_coin_num)));
        assertFalse(d.isShowing());
        assertEquals("兑换金币成功", ShadowToast.getTextOfLatestToast());
        assertEquals("兑换-60个", row(list, 0, R.id.title));
        assertEquals("审核成功", row(list, 0, R.id.item_status));
        exchange(a);
        // At a zero balance the tap shows a toast instead of the dialog.
        assertEquals("暂无金币可兑换", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myAssignmentsPageByPageAndTheirDetail() throws Exception {
        signIn();
        MyAssignmentActivity a = Robolectric.buildActivity(MyAssignmentActivity.class).setup().get();
        View unhandled = a.findViewById(R.id.rv_content);
        await(() -> rows(unhandled) == 10);
        assertEquals("刘洋呀", row(unhandled, 0, R.id.tv_nick_name));
        a.noHandlerFragment.refreshLayout.autoLoadMore();
        await(() -> rows(unhandled) == 11);
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        View handled = a.findViewById(R.id.rvContent);
        await(() -> rows(handled) == 3);
        assertEquals("马超", row(handled, 0, R.id.tv_user_name));
        ((RecyclerView) handled).getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // The detail screen is built from the intent the row tap produced, so it gets exactly the
        // extras the list passed.
        Activity detail = Robolectric.buildActivity(MyAssignDetailActivity.class, open).setup().get();
        await(() -> "已核销".equals(text(detail, R.id.tv_state)));
        assertEquals("YY20240010", text(detail, R.id.tv_order_num));
        assertEquals("831209", text(detail, R.id.tv_vertify_code));
        assertEquals("江汉路门诊", text(detail, R.id.tv_store_name));
        assertEquals("耳穴", text(detail, R.id.tv_project));
        assertEquals("137", text(detail, R.id.tv_price));
        // The seeded appointment time uses today's date at 17:00.
        assertEquals(java.time.LocalDate.now() + " 17:00", text(detail, R.id.tv_time));
    }

    /** Whether the list's LoadDataLayout shows "加载错误"; tapping it asks for the list again. */
    private static boolean error(View layout, boolean tap) {
        ViewGroup l = (ViewGroup) layout;
        // The status text of LoadDataLayout is its last child.
        View v = l.getChildAt(l.getChildCount() - 1);
        boolean shown = v.getVisibility() == View.VISIBLE && "加载错误".equals(((TextView) v).getText().toString());
        // The tap happens only while the error is shown; a hidden or non-error status is left
        // alone.
        if (shown && tap) v.performClick();
        return shown;
    }

    @Test
    public void coinListRestartsFromPageOneOnRefreshAndReloadAfterAnError() throws Exception {
        signIn();
        Activity a = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        View list = a.findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        await(() -> rows(list) == 10);
        // The screen asks for page 1 twice on opening: let the second reply land before page 2.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            await(() -> true);
        }
        refresh.autoLoadMore();
        await(() -> rows(list) == 11);
        refresh.autoRefresh();
        await(() -> rows(list) == 10);
        // The working token is kept so it can be put back after the forced failure.
        String token = (String) new SpUtils().get("token", "");
        new SpUtils().put("token", "expired");
        // With the token "expired", the refresh from page 1 fails and the error text shows.
        refresh.autoRefresh();
        await(() -> error(a.findViewById(R.id.loaddata__layout), false));
        new SpUtils().put("token", token);
        error(a.findViewById(R.id.loaddata__layout), true);
        // A reload brings back page 1's 10 rows and hides the error text.
        await(() -> rows(list) == 10 && !error(a.findViewById(R.id.loaddata__layout), false));
    }

    @Test
    public void coinExchangeRejectedOrSignedOut() throws Exception {
        signIn();
        Activity a = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        await(() -> "60.0".equals(text(a, R.id.tv_coin_num)));
        // The balance is spent elsewhere after the screen read it: the server refuses the whole old balance.
        assertEquals(200, ApiClient.getInstance(a).getService().submitCoinRequest(new java.util.HashMap<>(java.util.Map.of("type", 1, "coninsNumber", 30)),
                (String) new SpUtils().get("token", "")).execute().body().getIntValue("code"));
        // The screen still shows 60, so confirming asks for more coins than the 30 now left and
        // the server refuses.
        exchange(a);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_exchange_coin_confirm).performClick();
        await(() -> "兑换金币失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // With an empty token, the tap shows a dialog asking the user to log in instead of the
        // exchange dialog.
        new SpUtils().put("token", "");
        exchange(a);
        assertEquals(1, withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未登录,请先登录").size());
    }

    @Test
    public void anExchangeBeforeTheBalanceHasLoaded() throws Exception {
        signIn();
        // The token is bad before the screen opens, so the balance never loads.
        new SpUtils().put("token", "expired");
        Activity a = Robolectric.buildActivity(MyCoinActivity.class).setup().get();
        await(() -> error(a.findViewById(R.id.loaddata__layout), false));
        // With no balance loaded, the tap treats it as nothing to exchange.
        exchange(a);
        assertEquals("暂无金币可兑换", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assignmentsRestartFromPageOneOnRefreshAndReloadAfterAnError() throws Exception {
        signIn();
        String token = (String) new SpUtils().get("token", "");
        new SpUtils().put("token", "expired");
        MyAssignmentActivity a = Robolectric.buildActivity(MyAssignmentActivity.class).setup().get();
        View unhandled = a.findViewById(R.id.rv_content);
        // Only the first tab's fragment loads at opening, so its list fails with the bad token.
        await(() -> error(a.noHandlerFragment.loaddataLayout, false));
        new SpUtils().put("token", token);
        error(a.noHandlerFragment.loaddataLayout, true);
        await(() -> rows(unhandled) == 10);
        a.noHandlerFragment.refreshLayout.autoLoadMore();
        await(() -> rows(unhandled) == 11);
        a.noHandlerFragment.refreshLayout.autoRefresh();
        await(() -> rows(unhandled) == 10);
        new SpUtils().put("token", "expired");
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        await(() -> error(a.handlerFragment.loaddataLayout, false));
        new SpUtils().put("token", token);
        error(a.handlerFragment.loaddataLayout, true);
        await(() -> rows(a.findViewById(R.id.rvContent)) == 3);
    }

    @Test
    public void aGiftRowOpensNothingAndAFailedFirstPageReloads() throws Exception {
        signIn();
        String token = (String) new SpUtils().get("token", "");
        new SpUtils().put("token", "expired");
        Activity a = Robolectric.buildActivity(RewardActivity.class).setup().get();
        await(() -> error(a.findViewById(R.id.loaddata_layout), false));
        new SpUtils().put("token", token);
        error(a.findViewById(R.id.loaddata_layout), true);
        View list = a.findViewById(R.id.rv_content);
        await(() -> rows(list) == 10);
        // The call only lays the list out so child 0 exists to be tapped.
        row(list, 0, R.id.tv_gift_name);
        ((RecyclerView) list).getChildAt(0).performClick();
        // Tapping a gift row starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
