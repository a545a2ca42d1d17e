/*
 * Enqueues a Retrofit call and turns its outcome into callbacks on the attached ResponseView. A
 * network failure or an empty body asks the view to retry. A reply with code 401 or 500 first
 * posts an android.os.Message on the default EventBus, with arg1 holding the code and obj the
 * server's msg, and then asks for a retry. Any other reply goes to onResponse.
 */
package app.ui.base;

import android.os.Message;

import app.core.SpUtils;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallPresenter {
    public ResponseView view;
    public SpUtils prefs;

    /**
     * Must be called before request. Otherwise view is null when the callback
     * fires.
     */
    public void attachView(ResponseView view) {
        this.view = view;
        prefs = new SpUtils();
    }
    /**
     * The type string is passed back unchanged with the body, so one view can tell apart the
     * replies to several requests.
     */
    public void request(final String type, Call<JSONObject> call) {
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.onNetworkRetry();
            }
            @Override
            public void onResponse(Call<JSONObject> call,
                                   Response<JSONObject> response) {
                if (response.body() == null) {
                    view.onNetworkRetry();
                } else if (response.body().getInteger("code") == 401) {
                    Message message = new Message();
                    message.arg1 = 401;
                    message.obj = response.body().getString("msg");
                    EventBus.getDefault().post(message);
                    view.onNetworkRetry();
                }else if(response.body().getInteger("code") == 500){
                    Message message = new Message();
                    message.arg1 = 500;
                    message.obj = response.body().getString("msg");
                    EventBus.getDefault().post(message);
                    view.onNetworkRetry();
                } else {
                    view.onResponse(type, response.body());
                }
            }
        });
    }
}
