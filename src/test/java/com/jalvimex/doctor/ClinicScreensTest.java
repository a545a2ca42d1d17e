/*
 * Drives the clinic attendance tab and the attendance and appointment record screens under
 * Robolectric, with data from DoctorServer's tables, and checks both the screens and what the
 * server returns afterwards. A shadow of Geocoder returns whatever Address openVisit stores in its
 * static field, so the fragment resolves the province and city the test chose; openVisit also
 * grants location permissions and gives the GPS provider a last-known fix. Most waiting goes
 * through until, which idles the main looper in 20 ms steps inside the inherited await, and
 * through tap, which waits for a row's view holder before clicking it. dialog reads the most
 * recent dialog, so a picker must be opened before its list is looked up. Every test calls signIn
 * first, and several set the token to "expired" to drive the failure paths.
 */
package com.jalvimex.doctor;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jalvimex.doctor.activity.SubscribeActivity;
import com.jalvimex.doctor.aui.AppointmentRecordActivity;
import com.jalvimex.doctor.aui.AttendanceRecordActivity;
import com.jalvimex.doctor.bean.AttendanceRecordBean;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.fragment.VisitFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.adapter.MedicineStoreSelectAdapter;
import app.core.SpUtils;
import app.doctor.request.AttendanceRecordLoader;
import app.net.ApiClient;
import doctor.server.DoctorServer;
import testing.Screens;
import testing.ServerTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The clinic screens (坐诊 and 预约) driven as a user would, against the server replacement. */
@Config(shadows = ClinicScreensTest.Place.class)
public class ClinicScreensTest extends ServerTest {

    /** The host's geocoder: names the province and city the test put the device in. */
    @Implements(Geocoder.class)
    public static class Place {
        /**
         * Static so the test can set it without a handle on the shadow instance; it keeps its
         * value across tests until openVisit replaces it.
         */
        public static Address here;

        /**
         * Stands in for getFromLocation on every Geocoder while this class runs: the coordinates
         * and max are ignored, so the address depends only on what openVisit stored.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return Collections.singletonList(here);
        }
    }

    /** Logs in and caches the user as the app's start does. */
    private void signIn() throws Exception {
        // The inherited login() result is passed straight to getUserInfo, and execute() runs the
        // call on this thread, so the user is cached before any screen starts; the body's string
        // form is then parsed by fastjson.
        String body = ApiClient.getInstance(RuntimeEnvironment.getApplication()).getService().getUserInfo(login()).execute().body().toString();
        // Screens read the signed-in user from the application singleton, so this must run before
        // any activity or fragment is built.
        MyAppliction.getInstance().setUserInfo(JSON.parseObject(body, UserInfoBean.class));
    }

    /** The visit tab in a plain activity, the device being at the point the geocoder names. */
    private VisitFragment openVisit(double lat, double lon, String province, String city) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both fine and coarse location are granted so the fragment's location path is not stopped
        // by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        // The fix at lat/lon is only a last-known location, so the fragment can read it at once
        // without waiting for location updates.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        // Set before the fragment is added, so the geocoder lookup that follows the location fix
        // already sees this province and city.
        Place.here = address;
        // A plain AppCompatActivity, set up through resume, hosts the fragment on its own.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VisitFragment f = new VisitFragment();
        // commitNow attaches the fragment synchronously into the content root, so its views exist
        // once this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Ready when both region codes are set and the category list holds as many items as the
        // server's categories table; when a test has emptied that table, zero items meets the
        // condition.
        await(() -> f.cityCode != null && f.provinceCode != null && f.categoryAdapter.getItemCount() == DoctorServer.table("categories").size());
        return f;
    }

    /** Opens the store picker and taps the store at position. */
    private void chooseStore(VisitFragment f, int position) throws InterruptedException {
        f.tvMedicineStores.performClick();
        RecyclerView storeList = dialog().findViewById(R.id.select_service_list);
        // Ten rows is a full first page of stores, which the located city must have on the server
        // for this helper to return; Wuhan has eleven.
        until(() -> rows(storeList) == 10);
        tap(storeList, position);
    }

    /** Opens the service picker and confirms the first service of the first department. */
    private void chooseFirstService(VisitFragment f) throws InterruptedException {
        f.tvMedicineService.performClick();
        RecyclerView services = dialog().findViewById(R.id.select_service_list);
        // Any row at all is enough here, since only the first service of the first department is
        // picked.
        until(() -> rows(services) > 0);
        tap(services, 0);
        // The confirm button is looked up on the latest dialog again, which is still the service
        // picker because tapping a row opens no other dialog.
        dialog().findViewById(R.id.btn_confirm).performClick();
    }

    /** Idles the main looper (and its frames) until the condition holds. */
    private void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each poll advances the main looper's clock by 20 ms and runs what fell due, so posted
        // callbacks, replies and frames make progress between checks; the condition is read only
        // after idling.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps a row once the list has laid it out. */
    private void tap(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition stays null until layout has placed the row, so clicking
        // before that would fail in row.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        row(list, position).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Throws a NullPointerException if the row is not laid out yet; callers reach it through
        // tap or after an until that checks the view holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static int rows(RecyclerView list) {
        // Zero while no adapter is set, so polling can begin before the screen has attached one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Dialog dialog() {
        // The most recently shown dialog, which may already be dismissed; the tests check
        // isShowing where that matters.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void declareWhereISitInClinic() throws Exception {
        signIn();
        VisitFragment f = openVisit(30.58, 114.27, "湖北省", "武汉市");
        // The geocoded names become region codes: 湖北省 gives 420000 and 武汉市 gives 420100.
        assertEquals("420000", f.provinceCode);
        assertEquals("420100", f.cityCode);
        // The categories are already laid out because openVisit waited for their count; the second
        // category carries id "2".
        row(f.rlvCategorys, 1).performClick();
        assertEquals("2", f.categoryId);

        // The stores near me, ten a page; then a search by name.
        f.tvMedicineStores.performClick();
        Dialog stores = dialog();
        RecyclerView storeList = stores.findViewById(R.id.select_service_list);
        until(() -> rows(storeList) == 10);
        ((SmartRefreshLayout) stores.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Load-more adds the eleventh and last Wuhan store, and the refresh that follows resets
        // the list to page 1 of ten.
        until(() -> rows(storeList) == 11);
        ((SmartRefreshLayout) stores.findViewById(R.id.refresh_layout)).autoRefresh();
        until(() -> rows(storeList) == 10);
        ((EditText) stores.findViewById(R.id.input_keyword)).setText("江汉");
        stores.findViewById(R.id.id_search_button).performClick();
        // The keyword 江汉 matches exactly one store; the view holder check ensures row 0 can be
        // clicked.
        until(() -> rows(storeList) == 1 && storeList.findViewHolderForAdapterPosition(0) != null);
        row(storeList, 0).performClick();
        // Picking a store closes the picker and records that store's id on the fragment.
        assertFalse(stores.isShowing());
        assertEquals("1", f.storeId);
        assertTrue(shows(f.tvMedicineStores, "江汉路门诊"));

        // An empty pick is refused; then three services, one taken off again.
        f.tvMedicineService.performClick();
        RecyclerView serviceList = dialog().findViewById(R.id.select_service_list);
        until(() -> rows(serviceList) == 10);
        // Confirming with no service ticked shows a toast and adds nothing to the selected
        // services.
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择坐诊服务", ShadowToast.getTextOfLatestToast());
        assertTrue(f.serviceAdapter.getData().isEmpty());
        f.tvMedicineService.performClick();
        RecyclerView again = dialog().findViewById(R.id.select_service_list);
        until(() -> rows(again) == 10);
        // Ticking the first three rows leaves the label reading 已选3个; deleting the third selected
        // item then leaves two.
        for (int i = 0; i < 3; i++) tap(again, i);
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(shows(f.tvMedicineService, "已选3个"));
        until(() -> f.rlvService.findViewHolderForAdapterPosition(2) != null);
        row(f.rlvService, 2).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, f.serviceAdapter.getItemCount());

        f.tvSumbit.performClick();
        // A successful submit shows 提交成功 and resets the chosen store to an empty id.
        until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", f.storeId);
        // The loader reports to a view built by the inherited view helper, and reply()[1] is taken
        // as the AttendanceRecordBean it delivered.
        new AttendanceRecordLoader(view(AttendanceRecordLoader.AttendanceRecordView.class)).loadAttendanceRecords("7", 1, new SpUtils().get("token", "").toString());
        AttendanceRecordBean records = (AttendanceRecordBean) reply()[1];
        // The submitted attendance now counts among the 13 records, and the first two rows carry
        // services and the store picked above.
        assertEquals(Integer.valueOf(13), records.total);
        assertEquals("推拿", records.rows.get(0).serviceTitle);
        assertEquals("艾灸", records.rows.get(1).serviceTitle);
        assertEquals("江汉路门诊", records.rows.get(1).storeName);
    }

    @Test
    public void storeSearchPagesThroughItsOwnMatches() throws Exception {
        signIn();
        // A twelfth store in Wuhan, the farthest, which "门诊" does not find.
        DoctorServer.table("stores").add(JSON.parseObject("{\"id\":13,\"storeName\":\"汉街诊所\",\"latitude\":30.7,\"longitude\":114.5,\"provinceId\":\"420000\",\"cityId\":\"420100\"}"));
        VisitFragment f = openVisit(30.58, 114.27, "湖北省", "武汉市");
        f.tvMedicineStores.performClick();
        Dialog stores = dialog();
        RecyclerView storeList = stores.findViewById(R.id.select_service_list);
        SmartRefreshLayout refresh = stores.findViewById(R.id.refresh_layout);
        until(() -> rows(storeList) == 10);
        refresh.autoLoadMore();
        // Twelve rows are the eleven original Wuhan stores plus the one added above.
        until(() -> rows(storeList) == 12);
        // A search after paging shows its own first page, and paging on keeps to the keyword.
        ((EditText) stores.findViewById(R.id.input_keyword)).setText("门诊");
        stores.findViewById(R.id.id_search_button).performClick();
        // A search issued after paging restarts at page 1, giving ten rows rather than appending
        // to the twelve.
        until(() -> rows(storeList) == 10);
        refresh.autoLoadMore();
        until(() -> rows(storeList) == 11);
        // Page 2 of the 门诊 search holds one store, the eleventh match by distance; the added store
        // never appears because it does not match.
        assertEquals("黄陂门诊", ((MedicineStoreSelectAdapter) storeList.getAdapter()).getItem(10).storeName);
        // A search that finds nothing shows no store.
        ((EditText) stores.findViewById(R.id.input_keyword)).setText("青岛");
        stores.findViewById(R.id.id_search_button).performClick();
        // A keyword with no match empties the list instead of keeping the earlier rows.
        until(() -> rows(storeList) == 0);
    }

    @Test
    public void anotherStoreDropsTheServicesPickedForTheFirst() throws Exception {
        signIn();
        // The departments come back empty as the tab opens; the service picker loads them later.
        List<Object> departments = new ArrayList<>(DoctorServer.table("categories"));
        DoctorServer.table("categories").clear();
        VisitFragment f = openVisit(30.58, 114.27, "湖北省", "武汉市");
        chooseStore(f, 0);
        // Refilled before the service picker opens, so the picker itself must fetch the
        // departments.
        DoctorServer.table("categories").addAll(departments);
        chooseFirstService(f);
        assertEquals(1, f.serviceAdapter.getItemCount());

        // Another store: the first store's service goes; the store shows below, and a tap on it removes it.
        chooseStore(f, 1);
        assertEquals("2", f.storeId);
        // Choosing a second store drops the service picked for the first one.
        assertEquals(0, f.serviceAdapter.getItemCount());
        // Tapping the chosen store in the list below the picker clears the store id and removes
        // that row.
        tap(f.recyclerSelectStores, 0);
        assertEquals("", f.storeId);
        assertEquals(0, rows(f.recyclerSelectStores));

        chooseStore(f, 1);
        chooseFirstService(f);
        f.tvSumbit.performClick();
        until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", f.storeId);
        // After a successful submit both the store and the selected services are reset.
        assertEquals(0, f.serviceAdapter.getItemCount());
    }

    @Test
    public void visitChecksAndTheStoresOfMyRegion() throws Exception {
        signIn();
        VisitFragment f = openVisit(28.23, 112.94, "湖南省", "长沙市");
        // Submitting and opening the service picker both demand a store first; ShadowToast.reset
        // makes the second check see a new toast.
        f.tvSumbit.performClick();
        assertEquals("请先选择您所在的门诊店铺", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        f.tvMedicineService.performClick();
        assertEquals("请先选择您所在的门诊店铺", ShadowToast.getTextOfLatestToast());
        // The store search asks for the located province and city, so only Changsha's store shows.
        f.tvMedicineStores.performClick();
        RecyclerView storeList = dialog().findViewById(R.id.select_service_list);
        // The store query carries the located province and city, so only the one Changsha store
        // comes back.
        until(() -> rows(storeList) == 1 && storeList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("岳麓门诊", text(storeList, 0, R.id.tv_name));
        row(storeList, 0).performClick();
        f.tvSumbit.performClick();
        // With a store but no service, submit asks for a service instead.
        assertEquals("请先选择您提供服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attendanceRecordsAuditAndBookingDetail() throws Exception {
        signIn();
        AttendanceRecordActivity a = Robolectric.buildActivity(AttendanceRecordActivity.class).setup().get();
        // The first page holds ten records; load-more adds the eleventh.
        until(() -> rows(a.rvContent) == 10);
        a.refreshLayout.autoLoadMore();
        until(() -> rows(a.rvContent) == 11);
        until(() -> a.rvContent.findViewHolderForAdapterPosition(1) != null);
        assertEquals("待审核", text(a.rvContent, 0, R.id.tv_status));
        // Agreeing reloads the list from page 1, so the wait checks for ten rows and the new
        // status together.
        row(a.rvContent, 0).findViewById(R.id.tv_agree).performClick();
        until(() -> rows(a.rvContent) == 10 && "已同意".equals(text(a.rvContent, 0, R.id.tv_status)));
        assertEquals("已同意", ShadowToast.getTextOfLatestToast());
        row(a.rvContent, 1).findViewById(R.id.tv_refuse).performClick();
        until(() -> "已拒绝".equals(text(a.rvContent, 1, R.id.tv_status)));
        // Once a record is refused its audit buttons are hidden.
        assertEquals(View.GONE, row(a.rvContent, 1).findViewById(R.id.ll_audit).getVisibility());

        // The first record's booked slot opens that booking's detail.
        row(a.rvContent, 0).findViewById(R.id.img_yz).performClick();
        // The slot icon fills ll_schedule with that record's two booked slots.
        until(() -> ((ViewGroup) row(a.rvContent, 0).findViewById(R.id.ll_schedule)).getChildCount() == 2);
        ((ViewGroup) row(a.rvContent, 0).findViewById(R.id.ll_schedule)).getChildAt(0).performClick();
        // The detail opens in a dialog, so the wait checks that a dialog exists and carries this
        // booking's order id.
        until(() -> dialog() != null && dialog().findViewById(R.id.tv_order_id) != null
                && "YY20240001".equals(((TextView) dialog().findViewById(R.id.tv_order_id)).getText().toString()));
        assertEquals("刘洋呀", ((TextView) dialog().findViewById(R.id.tv_order_people)).getText().toString());
        assertEquals("已核销", ((TextView) dialog().findViewById(R.id.tv_status)).getText().toString());

        // With the session expired the detail is refused, and the refusal shows.
        new SpUtils().put("token", "expired");
        ((ViewGroup) row(a.rvContent, 0).findViewById(R.id.ll_schedule)).getChildAt(0).performClick();
        // With the token set to "expired" the detail request is refused, and the refusal appears
        // as a toast.
        until(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void attendanceRecordsRetryAfterAFailedFirstPage() throws Exception {
        signIn();
        new SpUtils().put("token", "expired");
        AttendanceRecordActivity a = Robolectric.buildActivity(AttendanceRecordActivity.class).setup().get();
        // The load status text is the last child of loaddataLayout.
        TextView status = (TextView) a.loaddataLayout.getChildAt(a.loaddataLayout.getChildCount() - 1);
        until(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("加载错误", status.getText().toString());
        // login() signs in again, so the retry triggered by tapping the status text succeeds.
        login();
        status.performClick();
        until(() -> rows(a.rvContent) == 10);
        // A successful first page hides the status text again.
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void appointmentsStopPagingAfterAFailedPage() throws Exception {
        signIn();
        AppointmentRecordActivity a = Robolectric.buildActivity(AppointmentRecordActivity.class).setup().get();
        until(() -> rows(a.rvContent) == 10);
        // Looked up after the first page has loaded, since that page hides it.
        TextView status = (TextView) a.loaddataLayout.getChildAt(a.loaddataLayout.getChildCount() - 1);
        // The day picked again with the session expired: its first page fails.
        new SpUtils().put("token", "expired");
        a.tvTime.performClick();
        // Confirming the date dialog reloads page 1, which fails under the expired token.
        dialog().findViewById(R.id.tv_finish).performClick();
        until(() -> status.getVisibility() == View.VISIBLE);
        login();
        // Scrolling on loads no later page.
        until(() -> a.refreshLayout.autoLoadMore());
        until(() -> a.refreshLayout.autoLoadMore());
        assertEquals(View.VISIBLE, status.getVisibility());
        // A pull to refresh starts again from page 1, and paging on works again.
        a.refreshLayout.autoRefresh();
        // A refresh starts again from page 1, which loads and hides the status text; load-more
        // then works again.
        until(() -> rows(a.rvContent) == 10 && status.getVisibility() == View.GONE);
        a.refreshLayout.autoLoadMore();
        until(() -> rows(a.rvContent) == 11);
    }

    @Test
    public void appointmentsByStoreAndDateThenOneUsersOrders() throws Exception {
        signIn();
        AppointmentRecordActivity a = Robolectric.buildActivity(AppointmentRecordActivity.class).setup().get();
        until(() -> rows(a.rvContent) == 10);
        assertEquals("江汉路门诊", a.storeName);
        // The date field starts at today in ISO form, as LocalDate.toString writes it.
        assertTrue(shows(a.tvTime, LocalDate.now().toString()));
        a.refreshLayout.autoLoadMore();
        until(() -> rows(a.rvContent) == 11 && a.rvContent.findViewHolderForAdapterPosition(0) != null);
        assertEquals("刘洋呀", text(a.rvContent, 0, R.id.tv_name));

        // Another store and another day.
        a.lableguige.getChildAt(1).performClick();
        a.tvTime.performClick();
        DatePicker picker = Screens.find(dialog().getWindow().getDecorView(), DatePicker.class);
        // DatePicker months count from 0, so (2024, 5, 1) is 1 June 2024 and the field reads
        // 2024-06-01.
        picker.updateDate(2024, 5, 1);
        dialog().findViewById(R.id.tv_finish).performClick();
        until(() -> rows(a.rvContent) == 1 && a.rvContent.findViewHolderForAdapterPosition(0) != null
                && "胡斌呀".equals(text(a.rvContent, 0, R.id.tv_name)));
        assertEquals("武昌门诊", a.storeName);
        assertTrue(shows(a.tvTime, "2024-06-01"));

        // Back to today at the first store: a user's orders there.
        a.lableguige.getChildAt(0).performClick();
        a.tvTime.performClick();
        dialog().findViewById(R.id.tv_finish).performClick();
        until(() -> rows(a.rvContent) == 10 && a.rvContent.findViewHolderForAdapterPosition(0) != null);
        row(a.rvContent, 0).performClick();
        // The row click only records a started intent; the test builds SubscribeActivity from that
        // intent itself.
        SubscribeActivity s = Robolectric.buildActivity(SubscribeActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        until(() -> rows(s.rvContent) == 2 && s.rvContent.findViewHolderForAdapterPosition(1) != null);
        assertEquals("推拿", text(s.rvContent, 0, R.id.tv_service_name));
        assertEquals("订单编号:YY20240012", text(s.rvContent, 1, R.id.tv_order_no));
        // The second order's number and status come from the orders of the user in the tapped row.
        assertEquals("待核销", text(s.rvContent, 1, R.id.tv_status));
    }

    /** Whether a shown text of the view (or of one inside it) reads s. */
    private static boolean shows(View v, String s) {
        // Depth-first: a TextView matches only if it is shown (visible with visible ancestors) and
        // its text equals s exactly; a ViewGroup matches if any descendant does.
        if (v instanceof TextView && v.isShown() && s.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }
}
