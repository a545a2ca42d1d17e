/*
 * Requests the lotus info using only the token and passes either the Gson-parsed LotusInfoBean or
 * an error signal to the LotusInfoView. No parameters are sent besides the token, and the reply
 * arrives asynchronously after loadLotusInfo returns.
 */
package app.doctor.request;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.LotusInfoBean;
import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotusInfoLoader {
    public LotusInfoView view;

    public LotusInfoLoader(LotusInfoView v){
        view=v;
    }

    public void loadLotusInfo(String token){
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getLotusInfo(token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body from an HTTP error status goes to showError.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    // getIntValue yields 0 when "code" is missing, so that case fails.
                    int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code == 200){
                        // Gson parses the fastjson body's text into the bean.
                        LotusInfoBean bean=GsonUtils.fromJson(response.body().toJSONString(), LotusInfoBean.class);
                        view.showLotusInfo(bean);
                    }else
                    view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Transport and conversion failures give showError as well.
                view.showError();
            }
        });
    }

    public interface LotusInfoView{
        void showError();
        void showLotusInfo(LotusInfoBean data);
    }
}
