package app.ui.base;

import android.os.Message;

import app.core.SpUtils;

import d.a.a.e_2;

import i.a.a.c_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a call built by the caller and sorts the reply by its "code" field before it reaches the
 * view.
 */
public class CallPresenter {
    public ResponseView handleResponse;
    public SpUtils prefs;

    /**
     * Must be called before enqueueRequest. Otherwise handleResponse is null when the callback
     * fires.
     */
    public void attachView(ResponseView fetchMessageView) {
        this.handleResponse = fetchMessageView;
        prefs = new SpUtils();
        String toke = (String) prefs.get("toke", "");
    }
    public void enqueueRequest(final String type, Call<e_2> call) {
        call.enqueue(new Callback<e_2>() {
            @Override
            public void onFailure(Call<e_2> call, Throwable t) {
                handleResponse.onNetworkRetry();
            }
            @Override
            public void onResponse(Call<e_2> call,
                                   Response<e_2> response) {
                // The null body is checked first so that the code lookups below never run on null.
                if (response.body() == null) {
                    handleResponse.onNetworkRetry();
                } else if (response.body().w("code") == 401) {
                    Message message = new Message();
                    message.arg1 = 401;
                    message.obj = response.body().z("msg");
                    c_2.c().l(message);
                    handleResponse.onNetworkRetry();
                }else if(response.body().w("code") == 500){
                    Message message = new Message();
                    message.arg1 = 401;
                    message.obj = response.body().z("msg");
                    c_2.c().l(message);
                    handleResponse.onNetworkRetry();
                } else {
                    handleResponse.onResponse(type, response.body());
                }
            }
        });
    }
}
