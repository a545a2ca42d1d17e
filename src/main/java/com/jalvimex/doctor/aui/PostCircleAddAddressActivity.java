/*
 * Lets the user pick a nearby place: it gets the device location, turns it into a city name with
 * Android's Geocoder, and runs paged AMap POI searches in that city, shown in a pull-to-refresh
 * list. Refresh restarts at page 1 using the search box text as keyword, and load-more asks for
 * the next page; both end the spinner themselves when no city is found or the search throws,
 * otherwise onPoiSearched ends it. Page 1 replaces the list and later pages append, and a page
 * shorter than 15 stops further load-more. Tapping a row posts that PoiItem on the default
 * EventBus and closes the screen.
 */
package com.jalvimex.doctor.aui;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.AddressAdapter;
import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.util.LocationHelper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public class PostCircleAddAddressActivity extends TitleBarActivity implements LoadDataLayout.OnReloadListener,
        PoiSearch.OnPoiSearchListener, OnRefreshLoadMoreListener {

    @BindView(R.id.title_location)
    public TitleBar titleLocation;
    @BindView(R.id.tv_search)
    public EditText tvSearch;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public LoadDataHelper loadDataHelper;
    public AddressAdapter addressAdapter;
    /**
     * Taken once at setup; refresh and load-more fetch it again only while it is still empty.
     */
    public Location currentLocation;
    /**
     * Set to false when a page comes back empty or short. Once false, load-more only ends the
     * refresh.
     * A refresh sets it true again.
     */
    public boolean hasMore = true;

    /**
     * Page sent with the next search; onPoiSearched replaces the list when it is 1 and appends
     * otherwise.
     */
    public int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_post_circle_add_address;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_location;
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initWidgets() {
        refreshLayout.setOnRefreshLoadMoreListener(this);

        loadDataHelper = new LoadDataHelper(loaddataLayout, this);

        // The adapter must exist before setAdapterClickListener attaches to it.
        initRecyclerView();
        setAdapterClickListener();

        // If no address is found, neither the city label nor the first search is set, and the list
        // stays empty until a refresh succeeds.
        currentLocation = LocationHelper.getCurrentLocation(activity);

        List<Address> addresses = reverseGeocode(activity, currentLocation);
        if (EmptyUtils.isNotEmpty(addresses) && addresses.size() > 0){
            tvLocation.setText(addresses.get(0).getLocality());
        }
        try {
            if (addresses != null && addresses.size() > 0) {
                // The first search has an empty keyword, so it lists places across the whole city.
                searchPoi("",addresses.get(0).getLocality());
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onReload(View v, int status) {

    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // 加载更多
        if (hasMore){
            // Raised before searching so searchPoi sends the next page; example: after page 1,
            // this asks for page 2, which onPoiSearched appends.
            pageIndex++;

            if (EmptyUtils.isNotEmpty(currentLocation)){
                List<Address> addresses = null;
                try {
                    addresses = reverseGeocode(activity, currentLocation);
                    if (EmptyUtils.isNotEmpty(addresses) && addresses.size() > 0){
                        // The keyword is the trimmed-free text of the search box; an empty box
                        // searches the whole city.
                        searchPoi(EmptyUtils.isEmpty(tvSearch.getText().toString()) ? "" : tvSearch.getText().toString() ,addresses.get(0).getLocality());
                        return;
                    }
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            } else {
                // With no stored location, it is fetched again now, so load-more can work once a
                // location becomes available.
                currentLocation = LocationHelper.getCurrentLocation(activity);
                try {
                    List<Address> addresses = reverseGeocode(activity, currentLocation);
                    if (EmptyUtils.isNotEmpty(addresses) && addresses.size() > 0){
                        searchPoi(EmptyUtils.isEmpty(tvSearch.getText().toString()) ? "" : tvSearch.getText().toString() ,addresses.get(0).getLocality());
                        return;
                    }
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
            // No place name for the location, or the search failed: no answer comes, so the
            // spinner ends here and the page is asked for again next time.
            pageIndex--;
            finishRefresh(refreshLayout);
        } else {
            finishRefresh(refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        //刷新
        pageIndex = 1;
        // A refresh allows load-more again even after an earlier short page.
        hasMore = true;
        if (EmptyUtils.isNotEmpty(currentLocation)){
            List<Address> addresses = null;
            try {
                addresses = reverseGeocode(activity, currentLocation);
                if (EmptyUtils.isNotEmpty(addresses) && addresses.size() > 0){
                    searchPoi(EmptyUtils.isEmpty(tvSearch.getText().toString()) ? "" : tvSearch.getText().toString() ,addresses.get(0).getLocality());
                    return;
                }
            } catch (AMapException e) {
                e.printStackTrace();
            }
        } else {
            currentLocation = LocationHelper.getCurrentLocation(activity);
            try {
                List<Address> addresses = reverseGeocode(activity, currentLocation);
                if (EmptyUtils.isNotEmpty(addresses) && addresses.size() > 0){
                    searchPoi(EmptyUtils.isEmpty(tvSearch.getText().toString()) ? "" : tvSearch.getText().toString() ,addresses.get(0).getLocality());
                    return;
                }
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
        // No place name for the location, or the search failed: no answer comes, so the spinner
        // ends here.
        finishRefresh(refreshLayout);
    }


    /**
     * Asks for at most one address; returns null when location is null or the lookup throws,
     * otherwise the Geocoder's list, which may be empty, so callers check both before reading the
     * first entry.
     */
    public List<Address> reverseGeocode(Context context, Location location) {
        List<Address> addresses = null;
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // 可以自己设置获取条数
                addresses = geocoder.getFromLocation(
                        location.getLatitude(),
                        location.getLongitude(),
                        1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return addresses;
    }

    public final void setAdapterClickListener() {
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped PoiItem goes to any subscriber for PoiItem on the default bus, and
                // the screen closes right after.
                PoiItem poiItem = addressAdapter.getData().get(position);
                EventBus.getDefault().post(poiItem);
                finish();
            }
        });
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // The spinner and the loading view end on every answer, even an empty or failed one.
        finishRefresh(refreshLayout);
        loadDataHelper.showContent();

        if (EmptyUtils.isEmpty(poiResult)){
            hasMore = false;
            return;
        }else {
            if (EmptyUtils.isEmpty(poiResult.getPois())){
                hasMore = false;
                return;
            } else {
                if (poiResult.getPois().size() <= 0){
                    hasMore = false;
                    return;
                } else {
                    // 15 matches the page size set in searchPoi, so a shorter page is taken as the
                    // last; example: 15 results keep hasMore true, 9 set it false but are still
                    // shown.
                    if (poiResult.getPois().size() < 15){
                        hasMore = false;
                    }
                }
            }
        }

        if (EmptyUtils.isNotEmpty(poiResult.getPois()) && poiResult.getPois().size() > 0){
            // Page 1 replaces the list, so a refresh drops earlier pages; later pages append.
            if (pageIndex == 1){
                addressAdapter.setNewData(poiResult.getPois());
            } else {
                addressAdapter.addData(poiResult.getPois());
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    public final void initRecyclerView(){
        addressAdapter = new AddressAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL,false));
        rvContent.setAdapter(addressAdapter);
    }

    /**
     * 按照关键字和城市搜索
     */
    public final void searchPoi(String keyWord, String cityName) throws AMapException {
        // Builds a query for the keyword in the given city, 15 items per page at the current
        // pageIndex; the answer arrives later in onPoiSearched.
        PoiSearch.Query query = new PoiSearch.Query(keyWord,"", cityName);
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageIndex);// 设置页码

        PoiSearch poiSearch = new PoiSearch(activity, query);
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//开始搜索
    }
}
