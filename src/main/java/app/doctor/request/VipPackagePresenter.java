/*
 * Loads the VIP package list for a token and reports it through a VipPackageView. loadVipPackages
 * uses the view stored at construction. loadVipPackagesWithCallback sends the same request but
 * reports to a view passed with each call, so one presenter can serve several receivers. Both
 * parse the whole body into VipPackageBean only for code 200 and report an error otherwise.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.VipPackageBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;

public class VipPackagePresenter{

    public interface VipPackageView{
        void showVipPackageError();
        void showVipPackages(VipPackageBean vipPackageBean);
    }


    /**
     * Set once in the constructor and used only by loadVipPackages.
     */
    public VipPackageView view;

    public VipPackagePresenter(VipPackageView view) {
        this.view = view;
    }

    public void loadVipPackages(String token){
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getVipPackages(token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    view.showVipPackageError();
                    return;
                }
                // Only code 200 is parsed into VipPackageBean; any other code, like an empty
                // response or a failed call, ends in showVipPackageError.
                int code = response.body().getIntValue("code");
                if (EmptyUtils.isNotEmpty(code)&&code == 200) {  //这里规定成功后返回code为200
                    // The whole body, code field included, is handed to GsonUtils, not just a data
                    // member.
                    VipPackageBean vipPackageBean = GsonUtils.fromJson(response.body().toJSONString(), VipPackageBean.class);
                    view.showVipPackages(vipPackageBean);
                } else {
                    view.showVipPackageError();
                }
            }


            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.showVipPackageError();
            }
        });
    }

    /**
     * Leaves the stored view untouched. Only callback receives the result, and the handling
     * matches loadVipPackages step for step.
     */
    public void loadVipPackagesWithCallback(String token,VipPackageView callback){
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getVipPackages(token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    callback.showVipPackageError();
                    return;
                }
                // getIntValue turns a missing code into 0, so a body without one is reported as an
                // error.
                int code = response.body().getIntValue("code");
                if (EmptyUtils.isNotEmpty(code)&&code == 200) {  //这里规定成功后返回code为200
                    VipPackageBean vipPackageBean = GsonUtils.fromJson(response.body().toJSONString(), VipPackageBean.class);
                    callback.showVipPackages(vipPackageBean);
                } else {
                    callback.showVipPackageError();
                }
            }


            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                callback.showVipPackageError();
            }
        });
    }




}
