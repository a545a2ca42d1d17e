package app.doctor.request;

import app.core.EmptyUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets a new password for a phone number, checked by the texted code, and reports either success
 * or an error to the view.
 */
public class PhoneBindLoader {
    public PhoneBindView view;

    public PhoneBindLoader(PhoneBindView v){
        view=v;
    }

    /**
     * The view receives showPasswordChanged only for a code of 200. Every other outcome gives
     * showError.
     */
    public void editPassword(String phone,String code,String password,String token){
        Map<String,Object> map=new HashMap<>();
        map.put("phone",phone);
        map.put("code",code);
        map.put("password",password);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().editPassword(map,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    // This local is the server's status field, and it shadows the code parameter
                    // within this callback.
                    int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code==200){
                        view.showPasswordChanged();
                    }else
                    view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.showError();
            }
        });
    }

    public interface PhoneBindView{
        void showError();
        void showPasswordChanged();
    }
}
