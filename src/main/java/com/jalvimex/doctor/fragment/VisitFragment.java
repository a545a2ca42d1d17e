/*
 * Lets a logged-in user pick one clinic store, a department and a set of services, then submits
 * one record per service. initViews creates three AddressPresenter instances: one resolves
 * location and region codes, one loads departments into onServiceCategoryLoaded, and one submits
 * and answers through onSubmitSuccess or onSubmitFailed. The choice lives in storeId, categoryId
 * and serviceId plus three adapters, and each change clears what depends on it: a new or removed
 * store empties the services, a department click empties them too, and a successful submit resets
 * all. Store and service dialogs need a saved token, and the store dialog also needs coordinates
 * from requestLocation.
 */
package com.jalvimex.doctor.fragment;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.AttendanceRecordActivity;
import com.jalvimex.doctor.bean.HomeAddressInfo;
import com.jalvimex.doctor.bean.MedicineSetCategoryBean;
import com.jalvimex.doctor.bean.MedicineSetServiceBean;
import com.jalvimex.doctor.bean.MedicineSetStoresBean;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.dialog.MedicineSetServiceDialog;
import com.jalvimex.doctor.dialog.MedicineSetStoresDialog;
import com.jalvimex.doctor.helper.FlowLayoutManager;

import app.adapter.MedicineCategoryAdapter;
import app.adapter.MedicineServiceCardAdapter;
import app.adapter.MedicineStoreSimpleAdapter;
import app.ui.base.BaseFragment;
import app.core.CommonUtils;
import app.module.common.core.DensityUtils;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.core.ToastUtils;
import app.doctor.request.AddressPresenter;
import app.util.SpaceItemDecoration;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Implements both presenter callback interfaces; initViews casts this to choose which one each
 * presenter reports to.
 */
public class VisitFragment extends BaseFragment implements AddressPresenter.SubmitListener, AddressPresenter.ServiceCategoryView {

    @BindView(R.id.tv_recode)
    public TextView tvRecode;
    @BindView(R.id.tv_medicine_stores)
    public SuperTextView tvMedicineStores;
    @BindView(R.id.recycler_selectStores)
    public RecyclerView recyclerSelectStores;
    @BindView(R.id.tv_category)
    public SuperTextView tvCategory;
    @BindView(R.id.rlv_categorys)
    public RecyclerView rlvCategorys;
    @BindView(R.id.rlv_service)
    public RecyclerView rlvService;
    @BindView(R.id.tv_medicine_service)
    public SuperTextView tvMedicineService;
    @BindView(R.id.tv_sumbit)
    public SuperButton tvSumbit;
    /**
     * Used only for location work in requestLocation: the permission check, address resolving and
     * the region-code lookups.
     */
    public AddressPresenter addressPresenter;
    public MedicineCategoryAdapter categoryAdapter;
    public MedicineStoreSimpleAdapter storeAdapter;
    /**
     * Filled asynchronously by requestLocation; the coordinates and both codes go to the store
     * dialog, but of these only latitude and longitude are checked before it opens.
     */
    public String provinceName, cityName, provinceCode, cityCode, latitude, longitude;
    public AddressPresenter categoryPresenter;
    public MedicineServiceCardAdapter serviceAdapter;
    /**
     * Assigned only in submit, just before buildSubmitParams reads app.userInfo, so
     * buildSubmitParams depends on submit running first.
     */
    public MyAppliction app;
    public AddressPresenter submitPresenter;
    /**
     * Department list walked by the reset paths; starts as an empty list in initViews and is
     * replaced only by a non-empty response in onServiceCategoryLoaded.
     */
    public MedicineSetCategoryBean categoryBean;
    /**
     * An empty string means no store is chosen; showServicesDialog and submit stop with a toast
     * while it is empty.
     */
    public String storeId = "";//门诊店铺id
    public String categoryId = "";//医生在该门诊的科室id
    /**
     * Holds only the id of the first item of the last service selection, and is reset to empty
     * when a new store is picked.
     */
    public String serviceId = "";//选中的服务ID

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visit;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // Order matters: requestLocation needs addressPresenter, initListeners attaches to the
        // adapters made by initAdapters, and categoryBean is set before the department request so
        // a response replaces it instead of being overwritten.
        addressPresenter = new AddressPresenter();
        // The casts pick the constructor overload, and with it the callback interface, each
        // presenter reports to.
        categoryPresenter = new AddressPresenter((AddressPresenter.ServiceCategoryView) this);
        submitPresenter = new AddressPresenter((AddressPresenter.SubmitListener) this);
        // The record button is wired through rootView instead of the bound tvRecode field and
        // opens AttendanceRecordActivity.
        rootView.findViewById(R.id.tv_recode).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AttendanceRecordActivity.class));
        });
        requestLocation();
        initAdapters();
        initListeners();
        categoryBean = new MedicineSetCategoryBean();
        categoryBean.data = new ArrayList<>();
        categoryPresenter.loadServiceCategory();
    }

    @Override
    public void lazyLoad(View rootView, Bundle savedInstanceState) {

    }

    /**
     * 展示登录弹窗
     */
    public void showLoginTip() {
        //弹窗提醒
        new XPopup.Builder(getActivity())
                .asConfirm("您还未登录,请先登录", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                })
                .show();
    }

    /**
     * Opens the store picker with the current coordinates, region codes and token; a picked store
     * replaces the shown store list, the service list and serviceId are cleared because services
     * are loaded per store, and the store name appears on tvMedicineStores.
     */
    public final void showStoresDialog(String token) {
        MedicineSetStoresDialog storeDialog = new MedicineSetStoresDialog(getContext(), latitude, longitude, provinceCode, cityCode, token);
        storeDialog.setOnMedicineSetStoreListener(new MedicineSetStoresDialog.OnStoreChosenListener() {
            @Override
            public void onStoreChosen(MedicineSetStoresBean.DataBean store) {
                //获取选中的店铺
                if (EmptyUtils.isNotEmpty(store))
                    storeId = String.valueOf(store.id);
                //更新主界面显示的UI
                if (EmptyUtils.isNotEmpty(storeAdapter)) {
                    //清空下方列表
                    if (EmptyUtils.isNotEmpty(storeAdapter.getData()) && storeAdapter.getData().size() > 0) {
                        // Emptying before addData keeps at most one store in the list, e.g.
                        // picking store B after store A leaves only B.
                        storeAdapter.setNewData(new ArrayList<>());
                    }
                    storeAdapter.addData(store);
                    //清空上一门店的服务
                    serviceAdapter.setNewData(new ArrayList<>());
                    serviceId = "";
                    //显示选中门诊店铺的名称
                    tvMedicineStores.setRightString(store.storeName);
                }
            }
        });

        // asCustom applies the builder's popup settings to the dialog, which is then shown through
        // its own show call.
        new XPopup.Builder(getActivity())
                .asCustom(storeDialog);
        storeDialog.show();
    }

    /**
     * With GPS off it only shows the GPS dialog and no field is set. Otherwise the first resolved
     * address gives the city and province names, each non-empty name starts its own lookup for
     * cityCode or provinceCode, and the coordinates are stored separately, so each value can be
     * set or left null on its own.
     */
    public void requestLocation() {
        //检查GPS的开启情况
        if (CommonUtils.isGpsEnabled(getActivity())) {
            //检查位置权限,并且获取当前位置信息
            addressPresenter.checkLocationPermission(getActivity(), new AddressPresenter.AddressListener() {
                @Override
                public void onAddressResolved(List<Address> addressList, Location currentLocation) {
                    if (EmptyUtils.isNotEmpty(addressList) && addressList.size() > 0) {
                        //获取当前城市
                        cityName = addressList.get(0).getLocality();
                        provinceName = addressList.get(0).getAdminArea();
                        if (EmptyUtils.isNotEmpty(cityName)) {
                            //获取城市完整信息
                            addressPresenter.loadChildrenByRegion(getContext(), cityName, new AddressPresenter.ChildrenRegionListener() {
                                @Override
                                public void onSuccess(HomeAddressInfo.ChildrenBeanX regionBean) {
                                    // An empty result or a failure leaves cityCode unchanged; the
                                    // failure callbacks do nothing.
                                    if (EmptyUtils.isNotEmpty(regionBean))
                                        cityCode = regionBean.regionCode;
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        }
                        if (EmptyUtils.isNotEmpty(provinceName)) {
                            //获取省份完整信息
                            addressPresenter.loadRegion(getContext(), provinceName, new AddressPresenter.RegionListener() {
                                @Override
                                public void onSuccess(HomeAddressInfo homeAddressInfo) {
                                    if (EmptyUtils.isNotEmpty(homeAddressInfo)) {
                                        provinceCode = homeAddressInfo.regionCode;
                                    }
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        }
                    }
                    // Coordinates come from the location itself, so they can be set even when no
                    // address was resolved.
                    if (EmptyUtils.isNotEmpty(currentLocation)) {
                        latitude = String.valueOf(currentLocation.getLatitude());
                        longitude = String.valueOf(currentLocation.getLongitude());
                    }
                }
            });
        } else {
            addressPresenter.showGpsDialog(getActivity());
        }
    }

    /**
     * Builds one map per service with three keys: the user id from app.userInfo, that service's id
     * and the store id. For example, services 5 and 9 at store "12" give two maps sharing
     * medicalId and outpatientDepartmentId "12".
     */
    public final List<Map<String, Object>> buildSubmitParams(List<MedicineSetServiceBean.DataBean> data, String storeId, String categoryId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            UserInfoBean userInfo = app.userInfo;
            Map<String, Object> item = new HashMap<>();
            item.put("medicalId", userInfo.data.id);//当前用户ID
            item.put("serviceId", data.get(i).id);//服务ID
            item.put("outpatientDepartmentId", storeId);//门诊店铺ID
            list.add(item);
        }
        return list;
    }

    public final void initListeners() {
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        tvMedicineStores.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                onStoresClick();
            }
        });
        tvMedicineService.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                showServicesDialog();
            }
        });
        //科室列表的选中监听
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the clicked department as selected and clears the rest, then keeps
                // its id as a string, e.g. id 7 becomes "7".
                List list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    MedicineSetCategoryBean.DataBean dataBean = (MedicineSetCategoryBean.DataBean) list.get(i);
                    if (i == position) {
                        dataBean.isSelected = true;
                    } else {
                        dataBean.isSelected = false;
                    }
                }
                categoryId = categoryAdapter.getItem(position).id + "";
                //清空服务列表
                serviceAdapter.setNewData(new ArrayList<>());
                // notifyDataSetChanged is needed because only the isSelected flags changed, not
                // the list; the services were emptied because the service dialog loads them per
                // store and department.
                categoryAdapter.notifyDataSetChanged();
            }
        });
        //选择已选门诊店铺的监听
        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the store also resets every department selection and the service list,
                // since both depend on the store. categoryBean holds no departments until they
                // load.
                if (view.getId() == R.id.ll_store_item) {
                    // Reached only for ll_store_item clicks; other child views of the item do
                    // nothing.
                    storeId = "";//删除时,清空门诊店铺的id
                    storeAdapter.remove(position);
                    for (int i = 0; i < categoryBean.data.size(); i++) {
                        categoryBean.data.get(i).isSelected = false;
                    }
                    storeId = "";
                    categoryId = "";
                    // setNewData redraws the departments with every flag cleared; the categoryBean
                    // list is reused, not reloaded.
                    categoryAdapter.setNewData(categoryBean.data);
                    //清空服务列表
                    serviceAdapter.setNewData(new ArrayList<>());
                }
            }
        });
        //选择已提供服务删除
        serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_delete child removes an item; submit reads the adapter's current
                // data, so a removed service is not sent.
                if (view.getId() == R.id.iv_delete) {
                    serviceAdapter.remove(position);
                }
            }
        });
    }

    public final void initAdapters() {
        //选择科室adapter
        categoryAdapter = new MedicineCategoryAdapter();
        // Stores and departments use FlowLayoutManager with 12 dp spacing converted to pixels;
        // services use a vertical LinearLayoutManager.
        rlvCategorys.setLayoutManager(new FlowLayoutManager());
        rlvCategorys.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getActivity(), 12)));
        rlvCategorys.setAdapter(categoryAdapter);
        ////////////////////////////////////////////////////////////////科室和门诊的分割线
        //选择门诊adapter
        storeAdapter = new MedicineStoreSimpleAdapter();
        recyclerSelectStores.setLayoutManager(new FlowLayoutManager());
        recyclerSelectStores.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getActivity(), 12)));
        recyclerSelectStores.setAdapter(storeAdapter);
        ////////////////////////////////////////////////////////////////门诊和服务的分割线
        //服务项adapter
        serviceAdapter = new MedicineServiceCardAdapter();
        rlvService.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rlvService.setAdapter(serviceAdapter);
    }

    /**
     * False when the adapter or its data is missing or the list is empty; true for one or more
     * services.
     */
    public final boolean hasSelectedService() {
        if (EmptyUtils.isEmpty(serviceAdapter))
            return false;
        if (EmptyUtils.isEmpty(serviceAdapter.getData()))
            return false;
        return serviceAdapter.getData().size() > 0;
    }

    /**
     * Needs a saved token, else the login tip shows, and a chosen store, else a toast; categoryId
     * is passed as is and may still be empty.
     */
    public final void showServicesDialog() {
        //判断是否登录
        String token = (String) new SpUtils().get("token","");
        if (EmptyUtils.isEmpty(token)) {
            showLoginTip();
            return;
        }
        //判断是否有选择过门店
        if (EmptyUtils.isEmpty(storeId)) {
            ToastUtils.show("请先选择您所在的门诊店铺");
            return;
        }
        MedicineSetServiceDialog setServiceDialog = new MedicineSetServiceDialog(getActivity(), storeId, categoryId, token);
        setServiceDialog.setOnMedicineSetServiceListener(new MedicineSetServiceDialog.MedicineSetServiceSelectedListener() {
            @Override
            public void onServicesSelected(List<MedicineSetServiceBean.DataBean> data) {
                // An empty selection keeps the current services; otherwise the list is replaced,
                // serviceId takes the first item's id and the label shows the count, e.g. three
                // services give "已选3个".
                if (EmptyUtils.isNotEmpty(serviceAdapter) && EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                    serviceAdapter.setNewData(data);
                    serviceId = serviceAdapter.getItem(0).id + "";
                    tvMedicineService.setRightString("已选" + serviceAdapter.getData().size() + "个");
                }
            }
        });

        new XPopup.Builder(getActivity())
                .asCustom(setServiceDialog);
        setServiceDialog.show();
    }

    /**
     * Missing latitude or longitude starts a new location request and returns, so the user taps
     * again once coordinates arrive; the token is checked only after that.
     */
    public final void onStoresClick() {
        //判断经纬度不为空
        if (EmptyUtils.isEmpty(latitude)) {
            requestLocation();
            return;
        }
        if (EmptyUtils.isEmpty(longitude)) {
            requestLocation();
            return;
        }
        //判断是否登录
        String token = (String) new SpUtils().get("token","");
        if (EmptyUtils.isEmpty(token)) {
            showLoginTip();
            return;
        }
        showStoresDialog(token);
    }

    /**
     * Checks run in order: token, store, then at least one service, stopping at the first failure
     * with a message; app is assigned first because buildSubmitParams reads the user id from it.
     */
    public final void submit() {
        app = MyAppliction.getInstance();
        //判断是否登录
        String token = (String) new SpUtils().get("token","");
        if (EmptyUtils.isEmpty(token)) {
            showLoginTip();
            return;
        }
        //判断是否有选择过门店
        if (EmptyUtils.isEmpty(storeId)) {
            ToastUtils.show("请先选择您所在的门诊店铺");
            return;
        }
        //判断是否有服务队列
        if (!hasSelectedService()) {
            ToastUtils.show("请先选择您提供服务");
            return;
        }

        List<Map<String, Object>> params = buildSubmitParams(serviceAdapter.getData(), storeId, categoryId);
        // The request is sent only when params is non-empty; its result comes back through
        // onSubmitSuccess or onSubmitFailed.
        if (EmptyUtils.isNotEmpty(params) && params.size() > 0) {
            submitPresenter.submitInfo(params, token);
        }
    }

    @Override
    public void onSubmitSuccess() {
        // Clears every selection after a successful submit. categoryBean holds no departments
        // until onServiceCategoryLoaded sets it.
        storeId = "";
        categoryId = "";
        for (int i = 0; i < categoryBean.data.size(); i++) {
            categoryBean.data.get(i).isSelected = false;
        }
        // setNewData with the same list redraws the departments with the flags cleared above.
        categoryAdapter.setNewData(categoryBean.data);
        //清空门店列表
        storeAdapter.setNewData(new ArrayList<>());
        //清空服务列表
        serviceAdapter.setNewData(new ArrayList<>());
        ToastUtils.show("提交成功");
    }

    @Override
    public void onSubmitFailed(String msg) {
        // Shows the server message when present, otherwise a generic retry message.
        ToastUtils.show(TextUtils.isEmpty(msg) ? "提交失败,请重试" : msg);
    }

    @Override
    public void onServiceCategoryLoaded(MedicineSetCategoryBean bean) {
        // A null or empty response keeps the previous categoryBean, so the reset loops still have
        // a list to walk.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.data) && bean.data.size() > 0) {
            categoryBean = bean;
            categoryAdapter.setNewData(bean.data);
        }
    }

    @Override
    public void getServiceCategoryError() {

    }
}
