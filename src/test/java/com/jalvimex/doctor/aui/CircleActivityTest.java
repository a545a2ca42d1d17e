/*
 * Drives the post-composing screen against the local DoctorServer under Robolectric. Picker and
 * address results are fed back into the activity with receiveResult. After publishing, the tests
 * read the server's posts by review status to see what was stored. picked writes a real file so
 * the image upload has a body, and posts reads the list synchronously with the caller's token. The
 * first test also opens the my-posts screen to see the new post in its in-review tab.
 */
package com.jalvimex.doctor.aui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.Utils.gridView.NineGridTestLayout;
import com.jalvimex.doctor.activity.AddressListActivity;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ApiClient;
import testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.count;
import static testing.Screens.row;
import static testing.Screens.signIn;

public class CircleActivityTest extends ServerTest {

    /** A picked gallery image of 2 KB. */
    static LocalMedia picked(String name) throws Exception {
        // The file goes into the app cache under the given name, so each name is its own file;
        // only its path is handed to the LocalMedia.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[2048]);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        return m;
    }

    /** The posts the server holds with this review status, newest first. */
    static JSONArray posts(String token, int status) throws Exception {
        HashMap<String, Object> q = new HashMap<>();
        q.put("status", status);
        // execute() runs the call on the test thread rather than through the screens' callbacks; a
        // reply without a body ends in a NullPointerException here.
        return ApiClient.getInstance(RuntimeEnvironment.getApplication()).getService().getCircleList(q, token).execute().body().getJSONArray("data");
    }

    @Test
    public void aPostGoesOutWithItsUploadedImagesAndAddress() throws Exception {
        String token = signIn(this);
        CircleActivity screen = Robolectric.setupActivity(CircleActivity.class);
        ShadowActivity shadow = shadowOf(screen);
        // With nothing typed, tapping release only shows the empty-content toast and sends
        // nothing.
        screen.findViewById(R.id.tv_release).performClick();
        assertEquals("请填写你要发布的内容", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = screen.findViewById(R.id.recyclerView_img);
        // On an empty grid, row 0 is the add tile; tapping it starts the picker for a result with
        // request code 1001.
        row(grid, 0).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(1001, pick.requestCode);
        List<LocalMedia> images = new ArrayList<>();
        images.add(picked("a.jpg"));
        images.add(picked("b.jpg"));
        // putIntentResult packs the list the way PictureSelector returns it, so the activity's
        // result handler adds both images.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(images));
        // Three rows means the two picked images plus the add tile.
        await(() -> count(grid) == 3);

        screen.findViewById(R.id.tv_add_address).performClick();
        ShadowActivity.IntentForResult where = shadow.getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), where.intent.getComponent().getClassName());
        // The screen reads the extras addre, la and lon from the address list's result; the label
        // shows the addre text.
        shadow.receiveResult(where.intent, Activity.RESULT_OK,
                new Intent().putExtra("addre", "武汉协和医院").putExtra("la", 30.585).putExtra("lon", 114.27));
        assertEquals("武汉协和医院", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_content)).setText("  今天义诊  ");
        await(() -> true); // a second tap within the same frame is ignored (ButterKnife's debouncing)
        // The content carries surrounding spaces; the my-posts list is later expected to show it
        // trimmed.
        screen.findViewById(R.id.tv_release).performClick();
        // isFinishing turns true once the screen closes itself after a successful publish reply.
        await(screen::isFinishing);
        assertEquals("发布成功,等待审核", ShadowToast.getTextOfLatestToast());
        // Status 1 is the in-review list, newest first, so index 0 is this post; its picVoid names
        // the uploaded second image.
        assertTrue(posts(token, 1).getJSONObject(0).getString("picVoid").contains("-b.jpg"));

        MyCenterMyPostCircleListActivity mine = Robolectric.setupActivity(MyCenterMyPostCircleListActivity.class);
        RecyclerView checking = mine.checkingFragment.rvContent;
        // Three rows are the two seeded in-review posts plus the one just published.
        await(() -> count(checking) == 3);
        assertEquals("今天义诊", ((TextView) row(checking, 0).findViewById(R.id.content)).getText().toString());
        assertEquals("武汉协和医院", ((TextView) row(checking, 0).findViewById(R.id.tv_address)).getText().toString());
        NineGridTestLayout pictures = row(checking, 0).findViewById(R.id.layout_nine_grid);
        // The nine-grid layout holds one child per picture, two here.
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).performClick();
        Intent preview = shadowOf(mine).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // The row that showed pictures, bound to a post that has none, shows no pictures.
        MyCenterCircleInfo plain = mine.checkingFragment.circleAdapter.getData().get(1);
        plain.picVoid = null;
        // Rebinding the list with that post as its only row reuses the row view that showed
        // pictures, so the grid must be hidden on bind.
        mine.checkingFragment.circleAdapter.setNewData(new ArrayList<>(List.of(plain)));
        assertEquals(View.GONE, row(checking, 0).findViewById(R.id.layout_nine_grid).getVisibility());
    }

    @Test
    public void anImageTakenOffTheGridIsNotPublished() throws Exception {
        String token = signIn(this);
        CircleActivity screen = Robolectric.setupActivity(CircleActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView_img);
        row(grid, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        List<LocalMedia> images = new ArrayList<>();
        images.add(picked("c.jpg"));
        images.add(picked("d.jpg"));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(images));
        await(() -> count(grid) == 3);
        // With the add tile first, adapter index 2 holds the second picked image; its path is what
        // the published url must equal.
        String kept = screen.imageAdapter.getData().get(2).path;
        // Deleting row 1 removes the first picked image, dropping the grid from 3 rows to 2.
        row(grid, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, count(grid));
        ((EditText) screen.findViewById(R.id.et_content)).setText("义诊照片");
        screen.findViewById(R.id.tv_release).performClick();
        await(screen::isFinishing);
        JSONArray published = JSONArray.parseArray(posts(token, 1).getJSONObject(0).getString("picVoid"));
        assertEquals(1, published.size());
        assertEquals(kept, published.getJSONObject(0).getString("url"));
    }

    @Test
    public void thePickerIsAskedForNoMoreThanTheGridsNineImages() throws Exception {
        signIn(this);
        CircleActivity screen = Robolectric.setupActivity(CircleActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView_img);
        row(grid, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // With no image picked yet, the picker is opened for up to 9.
        assertEquals(9, PictureSelectionConfig.getInstance().maxSelectNum);
        List<LocalMedia> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) images.add(picked(i + ".jpg"));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(images));
        // Four rows are the three images plus the add tile.
        await(() -> count(grid) == 4);
        row(grid, 0).performClick();
        // The limit is the grid's 9 less the 3 already shown: 9 - 3 = 6.
        assertEquals(6, PictureSelectionConfig.getInstance().maxSelectNum);
    }
}
