package app.doctor.request;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.AssignDetailBean;
import d.a.a.e_2;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the detail of one assignment for a user and an order, and passes the outcome to the view.
 */
public class AssignDetailLoader {
    public AssignDetailView view;

    public AssignDetailLoader(AssignDetailView v){
        view=v;
    }

    /**
     * Asynchronous. Each request calls exactly one view method, after the request completes.
     */
    public void loadAssignDetail(int userId,int orderId,String token){
        Map<String,Object> map=new HashMap<>();
        map.put("userId",userId);
        map.put("orderId",orderId);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getAssignDetail(map,token).enqueue(new Callback<e_2>() {
            @Override
            public void onResponse(Call<e_2> call, Response<e_2> response) {
                // A null response or body, or any code other than 200, reports showError. Only a
                // 200 reaches the parser.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                   int code=response.body().v("code");
                    if(EmptyUtils.isNotEmpty(code) && code == 200){
                        AssignDetailBean bean=GsonUtils.fromJson(response.body().c(),AssignDetailBean.class);
                        view.showAssignDetail(bean);
                    }else
                        view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<e_2> call, Throwable t) {
                // Transport failures are reported the same way as a rejected request.
                view.showError();
            }
        });
    }

    public interface AssignDetailView{
        void showError();
        void showAssignDetail(AssignDetailBean detail);
    }
}
