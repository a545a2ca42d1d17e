package app.ui.base;

import android.content.Context;

import com.jalvimex.doctor.MyAppliction;

import app.core.EmptyUtils;
import app.net.ApiClient;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the phone-binding request and reports only success or failure to SubmitView.
 */
public class SubmitPresenter {
    public SubmitView view;

    public SubmitPresenter(SubmitView view) {
        this.view = view;
    }

    public void bindPhone(String wxId,String phone, Context context){
        Context appContext = MyAppliction.getAppContext();
        Call<JSONObject> call = ApiClient.create(appContext).getService().bindPhone(wxId,phone);
        call.enqueue(new Callback<JSONObject>() {
            // A transport failure calls onBindFailed.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.onBindFailed();
            }
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())) {
                    // Only code 200 counts as success. Any other code, or a missing body, calls
                    // onBindFailed.
                    int code = response.body().getIntValue("code");
                    if (EmptyUtils.isNotEmpty(code)&&code==200) {
                        view.onBindSuccess();
                    }else {
                        view.onBindFailed();
                    }
                } else{
                    view.onBindFailed();
                }
            }
        });

    }


    public interface SubmitView {
         void onBindSuccess();

        void onBindFailed();
    }

}
