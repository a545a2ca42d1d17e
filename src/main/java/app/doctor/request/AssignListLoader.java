/*
 * Fetches one page of assignments of a given type, ten per page, and hands either the parsed
 * AssignBean or an error signal to the AssignListView. The call is enqueued, so the results come
 * back asynchronously after loadAssignList returns.
 */
package app.doctor.request;

import app.core.EmptyUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.AssignBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignListLoader {
    public AssignListView view;

    public AssignListLoader(AssignListView v){
        view=v;
    }
    /**
     * page and type are sent unchanged, and pageSize is always 10.
     */
    public void loadAssignList(int page,int type,String token){
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",page);
        map.put("pageSize",10);
        map.put("type",type);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getAssignList(map,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit gives a null body for HTTP error statuses, and that leads straight to
                // showError.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    // A missing "code" reads as 0 and so counts as a failure.
                    int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code == 200){
                        // fastjson maps the body's JSON text onto AssignBean.
                        AssignBean bean= JSON.parseObject(response.body().toJSONString(),AssignBean.class);
                        view.showAssignList(bean);
                    }else
                    view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Transport and conversion failures give the same showError as a bad code.
                view.showError();
            }
        });
    }

    public interface AssignListView{
        void showError();
        void showAssignList(AssignBean list);
    }
}
