/*
 * Fetches one page of interrogation records and gives either the fastjson-parsed
 * InterrogationRecordBean or an error signal to the InterrogationRecordView. Each request carries
 * a fixed type of 0 and a page size of 10, so callers choose only the page. The answer comes back
 * asynchronously through the view.
 */
package app.doctor.request;

import app.core.EmptyUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.InterrogationRecordBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterrogationRecordLoader {
    public InterrogationRecordView view;

    public InterrogationRecordLoader(InterrogationRecordView v){
        view=v;
    }
    /**
     * Returns immediately, and one of the two view methods runs later.
     */
    public void loadInterrogationRecords(int page,String token){
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",page);
        map.put("pageSize",10);
        // type is hard-coded to 0, so callers cannot ask for any other value.
        map.put("type",0);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getInterrogationRecords(map,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // HTTP error statuses leave the body null, which leads to showError.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    // A missing "code" becomes 0 and counts as a failure.
                    int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code == 200){
                        InterrogationRecordBean bean=JSON.parseObject(response.body().toJSONString(),InterrogationRecordBean.class);
                        view.showInterrogationRecords(bean);
                    }else
                    view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network errors and conversion errors land here.
                view.showError();
            }
        });
    }

    public interface InterrogationRecordView{
        void showInterrogationRecords(InterrogationRecordBean records);
        void showError();
    }
}
