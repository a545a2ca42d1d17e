/*
 * Checks the place pickers used when writing a circle post: keyword search on AddressListActivity
 * and the paged nearby list on PostCircleAddAddressActivity. The first test starts from
 * CircleActivity, builds the search screen from the intent the post started for a result, and
 * feeds the picked row's result back into the post. The paging tests grant location permission,
 * enable GPS on the shadow LocationManager and set the static ClinicScreensTest.Place.here before
 * the nearby screen opens. Row titles are read through the shared Screens.row helper.
 */
package com.jalvimex.doctor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvimex.doctor.ClinicScreensTest;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.CircleActivity;
import com.jalvimex.doctor.aui.PostCircleAddAddressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import testing.ServerTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.count;
import static testing.Screens.row;

public class AddressListActivityTest extends ServerTest {

    /**
     * Reads the title text of the row at the given adapter position.
     */
    private String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aPlaceFoundByKeywordGoesBackToThePost() throws Exception {
        CircleActivity post = Robolectric.setupActivity(CircleActivity.class);
        post.findViewById(R.id.tv_add_address).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        // Building the screen from the exact intent the post started keeps the request and the
        // later result matched.
        AddressListActivity screen = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);

        ((SearchView) screen.findViewById(R.id.search_bar)).setQuery("协和", false);
        await(() -> count(list) == 2);
        assertEquals("北京协和医院", title(list, 1));
        row(list, 0).performClick();
        // A row tap sets RESULT_OK and finishes the screen; row 0 is the Wuhan hospital, which the
        // post must then show.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(true, screen.isFinishing());

        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals("武汉协和医院", ((TextView) post.findViewById(R.id.tv_address)).getText().toString());
        // The picked place's coordinates go into requestParams; the cast unboxes a Double and
        // would throw if another type were stored.
        assertEquals(114.270, (double) post.requestParams.get("longitude"), 1e-9);
    }

    @Test
    public void anEmptyKeywordOrNoPlaceIsToldAndALaterKeywordReplacesTheList() throws Exception {
        AddressListActivity screen = Robolectric.setupActivity(AddressListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler);
        SearchView search = screen.findViewById(R.id.search_bar);
        search.setQuery("火星", false);
        await(() -> "对不起，没有搜索到相关数据！".equals(ShadowToast.getTextOfLatestToast()));
        search.setQuery("", false);
        // No await: the empty keyword is turned down at once with a toast, without waiting on any
        // reply.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        search.setQuery("医院", false);
        await(() -> count(list) == 18);
        search.setQuery("同济", false);
        // A new keyword replaces the previous results, so the count drops from 18 to 1.
        await(() -> count(list) == 1);
        assertEquals("武汉同济医院", title(list, 0));
    }

    @Test
    @Config(shadows = ClinicScreensTest.Place.class)
    public void nearbyPlacesPageOnAfterARefreshAndTheLocationRequestEndsWithTheScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ClinicScreensTest.Place.here = new Address(Locale.CHINA);
        ClinicScreensTest.Place.here.setLocality("武汉市");
        ActivityController<PostCircleAddAddressActivity> open = Robolectric.buildActivity(PostCircleAddAddressActivity.class).setup();
        RecyclerView list = open.get().findViewById(R.id.rv_content);
        SmartRefreshLayout refresh = open.get().findViewById(R.id.refresh_layout);
        // A page holds 15 places; load-more adds 9 (15 to 24), refresh goes back to 15, and a
        // second load-more must again reach 24, so paging restarts cleanly.
        await(() -> count(list) == 15);
        assertTrue(refresh.autoLoadMore());
        await(() -> count(list) == 24);
        assertTrue(refresh.autoRefresh());
        await(() -> count(list) == 15);
        assertTrue(refresh.autoLoadMore());
        await(() -> count(list) == 24);
        assertEquals("光谷广场", title(list, 18));
        // The screen holds exactly one location listener while open and must remove it when
        // destroyed.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
        open.destroy();
        assertEquals(0, shadowOf(lm).getLocationUpdateListeners().size());
    }

    @Test
    public void withNoPlaceNameForTheLocationTheSpinnerStops() throws Exception {
        // With no permission granted and no address set, the screen gets no place name; the
        // refresh calls still return true, and the page index stays at 1.
        PostCircleAddAddressActivity screen = Robolectric.setupActivity(PostCircleAddAddressActivity.class);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        assertTrue(refresh.autoLoadMore());
        assertEquals(1, screen.pageIndex);
    }
}
