/*
 * Requests the assignment detail for one user and order, then passes either the parsed
 * AssignDetailBean or an error signal to the AssignDetailView given at construction. The call is
 * asynchronous, so loadAssignDetail returns before either view method runs.
 */
package app.doctor.request;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.AssignDetailBean;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignDetailLoader {
    public AssignDetailView view;

    public AssignDetailLoader(AssignDetailView v){
        view=v;
    }

    /**
     * Both ids go into the request map as ints, and the token travels separately to the service.
     */
    public void loadAssignDetail(int userId,int orderId,String token){
        Map<String,Object> map=new HashMap<>();
        map.put("userId",userId);
        map.put("orderId",orderId);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getAssignDetail(map,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                   // getIntValue yields 0 when "code" is absent, which fails the 200 test and
                   // leads to showError.
                   int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code == 200){
                        // Gson builds the bean from the body's JSON text.
                        AssignDetailBean bean=GsonUtils.fromJson(response.body().toJSONString(),AssignDetailBean.class);
                        view.showAssignDetail(bean);
                    }else
                        view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network errors and body conversion failures also reach showError.
                view.showError();
            }
        });
    }

    public interface AssignDetailView{
        void showError();
        void showAssignDetail(AssignDetailBean detail);
    }
}
