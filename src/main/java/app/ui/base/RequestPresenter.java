/*
 * Sends params to the service's login endpoint and reports the result to a ResponseView. A
 * non-empty body goes to onResponse with the caller's type, and a failure or an empty reply goes
 * to onNetworkRetry. Unlike CallPresenter, it does not check the body's code field.
 */
package app.ui.base;

import android.content.Context;

import com.jalvimex.doctor.MyAppliction;

import app.core.EmptyUtils;
import app.net.ApiClient;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestPresenter {
    public ResponseView view;

    public RequestPresenter(ResponseView view){
        this.view = view;
    }

    public void setView(ResponseView view) {
        this.view = view;
    }

    /**
     * The view field is read when the callback fires, so a setView call made before the reply
     * arrives redirects that reply.
     */
    public void fetch(String type, HashMap<String, Object> params){
        Context context = MyAppliction.getAppContext();
        Call<JSONObject> call = ApiClient.getInstance(context).getService().login(params);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.onNetworkRetry();
            }
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body()))
                    view.onResponse(type, response.body());
                else
                    view.onNetworkRetry();
            }
        });
    }
}
