/*
 * Lists shareholder packages. initView inflates and binds the layout, attaches a MealAdapter, and
 * asks the presenter to fetch packages with the user's token under tag "shareholderMeal". When
 * onResponse receives that tag it parses the JSON into ShareHolderBean and replaces the adapter's
 * rows. Tapping a row opens VerificationAllDetailActivity with that item as the "bean" extra.
 * Tapping a row's child view asks for confirmation, and ConfirmClickListener receives the row
 * position.
 */
package com.jalvimex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.VerificationAllDetailActivity;
import com.jalvimex.doctor.bean.ShareHolderBean;

import app.doctor.main.adapter.MealAdapter;
import app.ui.base.BaseActivity;
import app.doctor.main.listener.CancelClickListener;
import app.doctor.main.listener.ConfirmClickListener;
import app.net.ApiClient;

import retrofit2.Call;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hb.dialog.myDialog.MyAlertDialog;

//股东套餐
public class ShareholderMealActivity extends BaseActivity {
    public MealAdapter mealAdapter;
    @BindView(R.id.recyclerViewImg)
    public RecyclerView recyclerViewImg;

    public void initCallbacks() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.shareholder_meal_view);
        // Binding must follow setContentView and come before the next two lines, since
        // recyclerViewImg is null until bound.
        ButterKnife.bind(this);
        mealAdapter = new MealAdapter();
        recyclerViewImg.setAdapter(mealAdapter);
       //获取股东套餐
        Call<JSONObject> shareholderMealList = ApiClient
                .getInstance(MyAppliction.getAppContext())
                .getService()
                .getShareholderMeal(getToken());
        // The tag must match the case in onResponse; the list stays empty until that response
        // arrives.
        presenter.request("shareholderMeal",shareholderMealList);

        mealAdapter.setOnItemClickListener((adapter, view, position) -> { startActivity(
                new Intent(ShareholderMealActivity.this, VerificationAllDetailActivity.class).
                        putExtra("bean",mealAdapter.getItem(position)));
        });
        //点击升级
        mealAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyAlertDialog tipDialog = new MyAlertDialog(ShareholderMealActivity.this);
            tipDialog.builder();
            tipDialog.setTitle("确定要升级？");
            // Only the activity and the position are passed; what the upgrade does is decided
            // inside ConfirmClickListener.
            tipDialog.setPositiveButton("确认", new ConfirmClickListener(
                    ShareholderMealActivity.this,position));
            tipDialog.setNegativeButton("取消", new CancelClickListener(
                    ShareholderMealActivity.this));
            tipDialog.show();

        });
    }

    public void initViews() {

    }

    @Override
    public void initData() {

    }

    public void initListeners() {

    }

    @Override
    public void onResponse(String tag, JSONObject response) {
        switch (tag)
        {
            case "shareholderMeal":
                ShareHolderBean shareHolderBean=
                        JSON.parseObject(response.toString(), ShareHolderBean.class);
                // setNewData replaces all rows, so a repeated response does not duplicate entries;
                // responses with other tags leave the list untouched.
                mealAdapter.setNewData(shareHolderBean.data);
                break;
        }
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageStop() {
    }
}
