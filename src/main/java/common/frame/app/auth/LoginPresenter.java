package common.frame.app.auth;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.doctor.MyAppliction;

import java.util.HashMap;

import app.net.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Logs in with phone and password (api/login/loginPhoneAndCode) and hands the reply to the view. */
public class LoginPresenter {
    public LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    /** The type goes back to the view with the reply; the map holds phoneNumber, password and type. */
    public void login(String type, HashMap<String, Object> params) {
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().login(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() == null) view.onError();
                else view.onSuccess(type, response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.onError();
            }
        });
    }
}
