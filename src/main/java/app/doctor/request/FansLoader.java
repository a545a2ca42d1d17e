/*
 * Loads one page of fans, ten per page, and hands either the fastjson-parsed FansBean or an error
 * signal to the FansView. The request is enqueued, so loadFans returns before any view method
 * runs.
 */
package app.doctor.request;

import app.core.EmptyUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.FansBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansLoader {
    public FansView view;

    public FansLoader(FansView v){
        view=v;
    }
    /**
     * The token is passed to the service alongside the paging map.
     */
    public void loadFans(int page,String token){
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",page);
        map.put("pageSize",10);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getFans(map,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit gives a null body for HTTP errors, and that goes to showError.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    // A missing "code" reads as 0 and fails the test.
                    int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code==200){
                        // fastjson maps the body text onto FansBean.
                        FansBean bean= JSON.parseObject(response.body().toJSONString(),FansBean.class);
                        view.showFans(bean);
                    }else
                    view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Transport and conversion failures also end in showError.
                view.showError();
            }
        });
    }

    public interface FansView{
        void showError();
        void showFans(FansBean fans);
    }
}
