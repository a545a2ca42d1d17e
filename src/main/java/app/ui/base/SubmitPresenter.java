/*
 * Posts the feedback content and a token through ApiClient and turns the reply into one of two
 * SubmitView callbacks. Retrofit calls exactly one of onFailure or onResponse for each enqueued
 * call, and every branch below ends in exactly one view callback, so each submission yields one
 * result.
 */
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
 * Sends the user's feedback and reports only success or failure to SubmitView.
 */
public class SubmitPresenter {
    public SubmitView view;

    public SubmitPresenter(SubmitView view) {
        this.view = view;
    }

    public void submitFeedback(String content,String token, Context context){
        Context appContext = MyAppliction.getAppContext();
        Call<JSONObject> call = ApiClient.getInstance(appContext).getService().submitFeedback(content,token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.onSubmitFailed();
            }
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())) {
                    // Only code 200 counts as success. Any other code, or a missing body, calls
                    // onSubmitFailed.
                    int code = response.body().getIntValue("code");
                    if (EmptyUtils.isNotEmpty(code)&&code==200) {
                        view.onSubmitSuccess();
                    }else {
                        view.onSubmitFailed();
                    }
                } else{
                    view.onSubmitFailed();
                }
            }
        });

    }


    /**
     * Implemented by the object passed to the constructor, which receives the single result of
     * each submission.
     */
    public interface SubmitView {
         void onSubmitSuccess();

        void onSubmitFailed();
    }

}
