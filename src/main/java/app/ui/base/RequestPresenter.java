package app.ui.base;

import android.content.Context;

import com.jalvimex.doctor.MyAppliction;

import app.core.EmptyUtils;
import app.net.ApiClient;

import d.a.a.e_2;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a generic request and routes the result to the view given in the constructor or in
 * setView.
 */
public class RequestPresenter {
    public ResponseView fetch;

    public RequestPresenter(ResponseView fetchMessageView){
        this.fetch = fetchMessageView;
    }

    public void setView(ResponseView fetchMessageView) {
        this.fetch = fetchMessageView;
    }

    /**
     * The type is not sent to the server. It is only handed back to onResponse so one view can
     * tell its requests apart.
     */
    public void request(String type, HashMap<String, Object> params){
        Context context = MyAppliction.getAppContext();
        Call<e_2> call = ApiClient.create(context).getService().requestData(params);
        call.enqueue(new Callback<e_2>() {
            @Override
            public void onFailure(Call<e_2> call, Throwable t) {
                fetch.onNetworkRetry();
            }
            @Override
            public void onResponse(Call<e_2> call,
                                   Response<e_2> response) {
                // A reply without a body, such as a non-2xx status where Retrofit leaves body()
                // null, is reported as a retry, the same as a transport failure.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body()))
                    fetch.onResponse(type, response.body());
                else
                    fetch.onNetworkRetry();
            }
        });
    }
}
