package app.doctor.request;

import app.core.EmptyUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a verification code to a phone number. The view learns only whether it succeeded or
 * failed.
 */
public class OperationLoader {
    public OperationView view;

    public OperationLoader(OperationView v){
        view=v;
    }

    /**
     * The phone goes in the query and the token in the Authorization header.
     */
    public void sendAuthCode(String phone,String token){
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().sendAuthCode(phone,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Success needs a non-null body with code 200. Anything else, including a network
                // failure, calls showFailure.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code==200){
                        view.showSuccess();
                    }else
                    view.showFailure();
                }else
                    view.showFailure();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.showFailure();
            }
        });
    }

    public interface OperationView{
        void showSuccess();
        void showFailure();
    }
}
