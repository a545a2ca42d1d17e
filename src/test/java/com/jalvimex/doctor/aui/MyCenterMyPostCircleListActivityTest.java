/*
 * Tests the my-posts screen's three tabs (in review, approved and rejected), each a fragment with
 * its own list, refresh layout and adapter, reached through the activity's fields and viewpager.
 * Deleting an approved post goes through an AlertDialog and is checked against the server with
 * CircleActivityTest.posts at status 2. Editing a rejected post opens CircleActivity with that
 * post's intent, and republishing puts it back at status 1. The middle test stops DoctorServer to
 * check that failed loads end the spinner and that the page that failed is asked for again.
 */
package com.jalvimex.doctor.aui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.LoadDataLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import doctor.server.DoctorServer;
import testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.count;
import static testing.Screens.row;
import static testing.Screens.signIn;

public class MyCenterMyPostCircleListActivityTest extends ServerTest {

    private TextView text(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    @Test
    public void postsShowByReviewStateAndAnApprovedOneIsDeleted() throws Exception {
        String token = signIn(this);
        MyCenterMyPostCircleListActivity screen = Robolectric.setupActivity(MyCenterMyPostCircleListActivity.class);
        RecyclerView checking = screen.checkingFragment.rvContent, approved = screen.checkSuccessFragment.rvContent;
        // The seed holds two posts in review.
        await(() -> count(checking) == 2);
        assertEquals("审核中", text(checking, 0, R.id.item_status).getText().toString());
        screen.viewpager.setCurrentItem(1);
        await(() -> count(approved) == 10);
        screen.checkSuccessFragment.refreshLayout.autoLoadMore();
        // The approved tab has 11 posts, 10 on the first page and 1 on the second.
        await(() -> count(approved) == 11);

        TextView delete = text(approved, 0, R.id.delete);
        assertEquals("删除", delete.getText().toString());
        // The id is read before the delete, while row 0 still holds that post.
        String id = String.valueOf(screen.checkSuccessFragment.circleAdapter.getData().get(0).id);
        delete.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> count(approved) == 10);
        // The server now holds 10 approved posts, and none with the deleted id.
        assertEquals(10, CircleActivityTest.posts(token, 2).size());
        assertNull(CircleActivityTest.posts(token, 2).stream().filter(o -> id.equals(((JSONObject) o).getString("id"))).findAny().orElse(null));
    }

    @Test
    public void aFailedLoadStopsTheSpinnerAndTheLostPageComesNext() throws Exception {
        signIn(this);
        MyCenterMyPostCircleListActivity screen = Robolectric.setupActivity(MyCenterMyPostCircleListActivity.class);
        RecyclerView approved = screen.checkSuccessFragment.rvContent;
        screen.viewpager.setCurrentItem(1);
        await(() -> count(approved) == 10);
        screen.viewpager.setCurrentItem(2);
        RecyclerView rejected = screen.checkFailedFragment.recyclerView;
        await(() -> count(rejected) == 2);
        LoadDataLayout state = screen.checkFailedFragment.loadLayout;
        TextView status = (TextView) state.getChildAt(state.getChildCount() - 1);
        DoctorServer.stop();
        try {
            // Both calls return true, so both loads start while the server is down.
            assertTrue(screen.checkSuccessFragment.refreshLayout.autoLoadMore());
            assertTrue(screen.checkFailedFragment.refreshLayout.autoRefresh());
            await(() -> "加载错误".contentEquals(status.getText()));
            long failed = System.currentTimeMillis() + 1000;
            // The server stays stopped for at least 1000 ms of wall-clock time after the error
            // shows.
            await(() -> System.currentTimeMillis() > failed);
        } finally {
            DoctorServer.start(port);
        }
        // A new load-more can start, so the failed one ended its spinner; the 11th row shows the
        // lost page 2 is asked for again rather than skipped.
        assertTrue(screen.checkSuccessFragment.refreshLayout.autoLoadMore());
        await(() -> count(approved) == 11);
        status.performClick();
        // Tapping the error text reloads the rejected tab, hides the text and shows its 2 posts
        // again.
        await(() -> status.getVisibility() == android.view.View.GONE && count(rejected) == 2);
    }

    @Test
    public void aRejectedPostIsEditedAndGoesBackToReview() throws Exception {
        String token = signIn(this);
        MyCenterMyPostCircleListActivity screen = Robolectric.setupActivity(MyCenterMyPostCircleListActivity.class);
        screen.viewpager.setCurrentItem(2);
        RecyclerView rejected = screen.checkFailedFragment.recyclerView;
        await(() -> count(rejected) == 2);
        assertEquals("失败原因:内容含广告", text(rejected, 0, R.id.reason).getText().toString());
        // Rejected rows show the reason and an edit action in the place of delete.
        assertEquals("编辑", text(rejected, 0, R.id.delete).getText().toString());
        text(rejected, 0, R.id.delete).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();

        // The edit intent opens the composing screen with the post's content filled in.
        CircleActivity post = Robolectric.buildActivity(CircleActivity.class, edit).setup().get();
        EditText content = post.findViewById(R.id.et_content);
        assertEquals("健康小贴士第14期：早睡早起", content.getText().toString());
        content.setText("健康小贴士第14期（已修改）");
        post.findViewById(R.id.tv_release).performClick();
        await(post::isFinishing);
        assertEquals(1, CircleActivityTest.posts(token, 3).size());
        JSONObject edited = CircleActivityTest.posts(token, 1).getJSONObject(2);
        // The in-review post at index 2, after the two seeded ones, keeps the rejected post's id,
        // so the edit updated that post instead of creating a new one.
        assertEquals(edit.getIntExtra("ids", 0), edited.getIntValue("id"));
        assertEquals("健康小贴士第14期（已修改）", edited.getString("content"));
    }
}
