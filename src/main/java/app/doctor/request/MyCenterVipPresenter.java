/*
 * Loads getMyCenterVip data for a token and reports it to the MyCenterVipView given at
 * construction. The enqueued call ends in showMyCenterVip only when the body is non-empty and its
 * code is 200. An empty response, any other code or a transport failure all end in
 * showMyCenterVipError.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.MyCenterVipBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;

public class MyCenterVipPresenter {

    public interface MyCenterVipView {
        void showMyCenterVip(MyCenterVipBean myCenterVipBean);
        void showMyCenterVipError();
    }

    public MyCenterVipView view;

    public MyCenterVipPresenter(MyCenterVipView view) {
        this.view = view;
    }

    public void loadMyCenterVip(String token) {
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getMyCenterVip(token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    view.showMyCenterVipError();
                    return;
                }
                // getIntValue reads a missing code as 0, which fails the 200 check and goes to the
                // error path.
                int code = response.body().getIntValue("code");
                if (EmptyUtils.isNotEmpty(code) && code == 200) {  //这里规定成功后返回code为200
                    // The whole body, not only a data field, is parsed into MyCenterVipBean.
                    MyCenterVipBean myCenterVipBean = GsonUtils.fromJson(response.body().toJSONString(), MyCenterVipBean.class);
                    view.showMyCenterVip(myCenterVipBean);
                } else {
                    view.showMyCenterVipError();
                }
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.showMyCenterVipError();
            }
        });
    }
}
