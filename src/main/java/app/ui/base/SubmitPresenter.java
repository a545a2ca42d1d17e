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
    public SubmitView submit;

    public SubmitPresenter(SubmitView fetchMessageView) {
        this.submit = fetchMessageView;
    }

    public void bindPhone(String wxId,String phone, Context context){
        Context context1 = MyAppliction.getAppContext();
        Call<JSONObject> call = ApiClient.create(context1).getService().bindPhone(wxId,phone);
        call.enqueue(new Callback<JSONObject>() {
            // A transport failure calls onBindFailed.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                submit.onBindFailed();
            }
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())) {
                    // Only code 200 counts as success. Any other code, or a missing body, calls
                    // onBindFailed.
                    int code = response.body().getIntValue("code");
                    if (EmptyUtils.isNotEmpty(code)&&code==200) {
                        submit.onBindSuccess();
                    }else {
                        submit.onBindFailed();
                    }
                } else{
                    submit.onBindFailed();
                }
            }
        });

    }


    public interface SubmitView {
         void onBindSuccess();

        void onBindFailed();
    }

}
