/*
 * Shows a bottom popup where the user ticks one or more services from a paged list, filtered by a
 * category picked in a horizontal strip. On creation it asks AddressPresenter for categories. When
 * they arrive, the first category is marked and page 1 of its services is requested through
 * MedicineServiceLoader, whose callbacks fill or extend the list. The fields page, hasNextPage and
 * categoryId are shared by all handlers: refresh, reload and category taps set page to 1, load
 * more increments it, and a reply replaces the list on page 1 and appends to it otherwise. Confirm
 * passes the ticked items to the registered listener.
 */
package com.jalvimex.doctor.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetCategoryBean;
import com.jalvimex.doctor.bean.MedicineSetServiceBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.ToastUtils;
import app.adapter.MedicineCategoryAdapter;
import app.adapter.MedicineServiceSelectAdapter;
import app.doctor.request.AddressPresenter;
import app.doctor.request.MedicineServiceLoader;

import java.util.ArrayList;
import java.util.List;

public class MedicineSetServiceDialog extends BottomPopupView implements
        MedicineServiceLoader.MedicineServiceCallback,
        LoadDataLayout.OnReloadListener,
        OnRefreshLoadMoreListener,
        AddressPresenter.ServiceCategoryView {
    public TitleBar titleBar;
    public SmartRefreshLayout refreshLayout;
    public LoadDataLayout loadDataLayout;
    /**
     * Page of the latest request. Replies for page 1 replace the adapter data and later pages are
     * appended.
     */
    public int page = 1;
    /**
     * Cleared by an empty or failed reply, after which onLoadMore only stops the footer animation;
     * only onRefresh and onReload set it back to true.
     */
    public boolean hasNextPage = true;
    public MedicineSetServiceSelectedListener serviceListener;
    public String storeId = "";
    public MedicineServiceSelectAdapter serviceAdapter;
    public MedicineCategoryAdapter categoryAdapter;
    public MedicineServiceLoader servicePresenter;
    public AddressPresenter categoryPresenter;
    /**
     * Category whose services are listed and sent with every service request; loadServices sends
     * nothing while it is empty.
     */
    public String categoryId = "";
    public Context context;
    public LoadDataHelper loadDataHelper;
    public String token;

    /**
     * storeId and token must be non-empty, or loadServices sends nothing. categoryId is
     * replaced once categories arrive.
     */
    public MedicineSetServiceDialog(Context context, String storeId, String categoryId, String token) {
        super(context);
        this.context = context;
        this.storeId = storeId;
        this.categoryId = categoryId;
        this.token=token;
        servicePresenter = new MedicineServiceLoader(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_medincine_set_select_service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        refreshLayout = findViewById(R.id.refresh_layout);
        loadDataLayout = findViewById(R.id.load_data_layout);
        titleBar = findViewById(R.id.select_store_title_bar);
        // The right button closes the dialog and the left button does nothing; the left title text
        // serves as the selection counter.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {
                dismiss();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {
                OnTitleBarListener.super.onTitleClick(titleBar);
            }

            @Override
            public void onLeftClick(TitleBar titleBar) {
            }
        });
        // Refuses with a toast when nothing is ticked; otherwise it closes the dialog and, if a
        // listener is set, hands it the ticked items in list order.
        findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            if (!hasSelectedService()) {
                ToastUtils.show("请选择坐诊服务");
                return;
            }
            dismiss();
            List<MedicineSetServiceBean.DataBean> selectedServices = getSelectedServices();
            if (EmptyUtils.isNotEmpty(serviceListener) && EmptyUtils.isNotEmpty(selectedServices) && selectedServices.size() > 0) {
                serviceListener.onServicesSelected(selectedServices);
                dismiss();
            }
        });
        RecyclerView listView = findViewById(R.id.select_service_list);
        serviceAdapter = new MedicineServiceSelectAdapter();

        // The helper gets this dialog as its reload listener, so a retry on its error state lands
        // in onReload; it also switches loadDataLayout between content, empty and error.
        loadDataHelper = new LoadDataHelper(loadDataLayout, this);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listView.setAdapter(serviceAdapter);
        // Must run after serviceAdapter is assigned, because it registers the tap handler on that
        // adapter.
        bindServiceClicks();

        refreshLayout.setOnRefreshLoadMoreListener(this);

        categoryPresenter = new AddressPresenter(this);

        RecyclerView categoryView = findViewById(R.id.select_category_list);
        categoryAdapter = new MedicineCategoryAdapter();
        categoryView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        categoryView.setAdapter(categoryAdapter);

        // Only the category reply, in onServiceCategoryLoaded, starts the first service load;
        // onCreate itself requests no services.
        categoryPresenter.loadServiceCategory();


        // A category tap marks just that item, takes its id and requests page 1 of its services.
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MedicineSetCategoryBean.DataBean> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    // Writes the flag on every item so that exactly one is marked; tapping
                    // position 2 of 4 gives false, false, true, false.
                    list.get(i).isSelected = i == position;
                }
                // String concatenation turns the numeric id into text, so id 7 becomes "7".
                categoryId = categoryAdapter.getItem(position).id + "";
                // Switching category restarts at page 1, so the reply replaces the list.
                page = 1;
                categoryAdapter.notifyDataSetChanged();
                // Calls the loader directly rather than loadServices, so the empty checks on
                // storeId, token and categoryId are not applied here.
                servicePresenter.loadMedicineServices(page, storeId, categoryId,token);

            }
        });
    }


    public void setOnMedicineSetServiceListener(MedicineSetServiceSelectedListener listener) {
        this.serviceListener = listener;
    }

    /**
     * Requests the next page only while hasNextPage holds, and otherwise just ends the animation.
     * For example, once pages 1 and 2 have loaded, a pull moves page to 3 and requests it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (hasNextPage) {
            page++;
            loadServices();
        } else {
            finishRefresh();
        }
    }

    /**
     * A tap flips the item's selected flag, with an unset flag counting as false so the first tap
     * ticks it. It then redraws the list and writes the new number of ticked items into the left
     * title.
     */
    public final void bindServiceClicks() {
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MedicineSetServiceBean.DataBean> list = adapter.getData();
                MedicineSetServiceBean.DataBean item = list.get(position);
                if (EmptyUtils.isNotEmpty(item)) {
                    if (EmptyUtils.isNotEmpty(item.selected)) {
                        if (item.selected) {
                            item.selected = false;
                        } else {
                            item.selected = true;
                        }
                    } else {
                        item.selected = true;
                    }
                }
                serviceAdapter.notifyDataSetChanged();
                List selectedService = getSelectedServices();
                titleBar.setLeftTitle("选择服务(已选" + selectedService.size() + "个)");
            }
        });
    }


    /**
     * Sends the current page only when storeId, token and categoryId are all non-empty; if any of
     * them is empty it returns without sending anything.
     */
    public void loadServices() {
        if (EmptyUtils.isEmpty(storeId)) {
            return;
        }
        if (EmptyUtils.isEmpty(token)) {
            return;
        }
        if (EmptyUtils.isEmpty(categoryId)) {
            return;
        }
        servicePresenter.loadMedicineServices(page, storeId, categoryId,token);
    }

    /**
     * Ends paging. The error view with its retry prompt appears only when page 1 failed, so a
     * failure on a later page leaves the loaded items on screen.
     */
    @Override
    public void onServicesLoadError() {
        finishRefresh();
        hasNextPage = false;
        if (page == 1 && EmptyUtils.isNotEmpty(loadDataHelper)) {
            loadDataHelper.showError("加载错误,点击重试");
        }
    }

    /**
     * Ends the animations and shows content before looking at the reply. The counter reads 0 on
     * page 1 because that reply replaces the list and its ticks; on later pages it counts the
     * ticks still in the list. An empty reply ends paging and, on page 1, shows the empty view.
     */
    @Override
    public void onServicesLoaded(MedicineSetServiceBean services) {
        finishRefresh();
        loadDataHelper.showContent();
        titleBar.setLeftTitle("选择服务" + "(已选" + (page == 1 ? 0 : getSelectedServices().size()) + "个)");
        if (EmptyUtils.isEmpty(services)) {
            hasNextPage = false;
            if (page == 1) {
                loadDataHelper.showEmpty("空空如也");
            }
            return;
        }
        if (page == 1) {
            serviceAdapter.setNewData(services.data);
        } else {
            serviceAdapter.addData(services.data);
        }
    }

    /**
     * Fills the strip, marks its first category and requests that category's services with the
     * current page. With no categories nothing more happens, and categoryId keeps the value passed
     * to the constructor.
     */
    @Override
    public void onServiceCategoryLoaded(MedicineSetCategoryBean serviceCategory) {
        categoryAdapter.setNewData(serviceCategory.data);
        if (categoryAdapter.getData().size() > 0) {
            categoryId = categoryAdapter.getItem(0).id + "";
            List<MedicineSetCategoryBean.DataBean> list = categoryAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = i == 0;
            }
            categoryId = categoryAdapter.getItem(0).id + "";
            categoryAdapter.notifyDataSetChanged();
            servicePresenter.loadMedicineServices(page, storeId, categoryId,token);
        }
    }

    @Override
    public void getServiceCategoryError() {

    }

    /**
     * Pull-to-refresh restarts at page 1 for the current category, so the reply replaces the list
     * together with any ticks.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        hasNextPage = true;
        loadServices();
    }

    /**
     * Retry from the error view, with the same reset as a refresh.
     */
    @Override
    public void onReload(View v, int position) {
        page = 1;
        hasNextPage = true;
        loadServices();
    }


    /**
     * Receives the ticked services in list order when the user confirms with at least one ticked.
     */
    public interface MedicineSetServiceSelectedListener {
        void onServicesSelected(List<MedicineSetServiceBean.DataBean> selected);
    }


    /**
     * Collects items whose selected flag is set and true, and returns an empty list, never null,
     * when there is no adapter or no data. Flags true, unset, false, true give items 0 and 3.
     */
    private List<MedicineSetServiceBean.DataBean> getSelectedServices() {
        List<MedicineSetServiceBean.DataBean> selected = new ArrayList<>();
        if (EmptyUtils.isEmpty(serviceAdapter)) {
            return selected;
        }
        if (EmptyUtils.isEmpty(serviceAdapter.getData())) {
            return selected;
        }
        if (serviceAdapter.getData().size() <= 0) {
            return selected;
        }
        List<MedicineSetServiceBean.DataBean> list = serviceAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (EmptyUtils.isNotEmpty(list.get(i).selected) && list.get(i).selected) {
                selected.add(list.get(i));
            }
        }
        return selected;
    }

    /**
     * Same test as getSelectedServices, but it stops at the first match.
     */
    public final boolean hasSelectedService() {
        if (EmptyUtils.isEmpty(serviceAdapter)) {
            return false;
        }
        if (EmptyUtils.isEmpty(serviceAdapter.getData())) {
            return false;
        }
        if (serviceAdapter.getData().size() <= 0) {
            return false;
        }
        List<MedicineSetServiceBean.DataBean> list = serviceAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (EmptyUtils.isNotEmpty(list.get(i).selected) && list.get(i).selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends both the load-more and the refresh animation, since either gesture may have started the
     * request; does nothing before onCreate has bound refreshLayout.
     */
    public final void finishRefresh() {
        if (EmptyUtils.isNotEmpty(refreshLayout)) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}
