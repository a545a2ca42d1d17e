/*
 * Fetches one page of lotus records, with type fixed at 0 and ten records per page, and hands
 * either the fastjson-parsed LotusRecordBean or an error signal to the LotusRecordView. The call
 * is enqueued, so the view hears back after loadLotusRecords returns.
 */
package app.doctor.request;

import app.core.EmptyUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.LotusRecordBean;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotusRecordLoader {
    public LotusRecordView view;

    public LotusRecordLoader(LotusRecordView v){
        view=v;
    }

    public void loadLotusRecords(int page,String token){
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",page);
        map.put("pageSize", 10);
        // type is always 0 here, and callers cannot change it.
        map.put("type",0);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getLotusRecords(map,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Null bodies from HTTP error statuses end in showError.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    int code=response.body().getInteger("code");
                    if(EmptyUtils.isNotEmpty(code) && code==200){
                        // fastjson maps the body text onto LotusRecordBean.
                        LotusRecordBean bean= JSON.parseObject(response.body().toJSONString(),LotusRecordBean.class);
                        view.showLotusRecords(bean);
                    }else
                    view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network failures and conversion failures also go to showError.
                view.showError();
            }
        });
    }

    public interface LotusRecordView{
        void showError();
        void showLotusRecords(LotusRecordBean records);
    }
}
