/*
 * Retrieves dividend records ten at a time and gives either the Gson-parsed DividendRecordBean or
 * an error signal to the DividendRecordView. The request carries only the paging values and the
 * token, and the answer arrives asynchronously.
 */
package app.doctor.request;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.DividendRecordBean;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DividendRecordLoader {
    public DividendRecordView view;

    public DividendRecordLoader(DividendRecordView v){
        view=v;
    }

    /**
     * Only page varies between calls, and pageSize is always 10.
     */
    public void loadDividendRecords(int page,String token){
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",page);
        map.put("pageSize",10);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getDividendRecords(map,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body from an HTTP error status goes to showError.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    // getIntValue turns a missing "code" into 0, which counts as a failure.
                    int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code == 200){
                        // Gson builds the bean from the body's JSON text.
                        DividendRecordBean bean=GsonUtils.fromJson(response.body().toJSONString(),DividendRecordBean.class);
                        view.showDividendRecords(bean);
                    }else
                    view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Network failures and Retrofit-side conversion failures land here.
                view.showError();
            }
        });

    }

    public interface DividendRecordView{
        void showError();
        void showDividendRecords(DividendRecordBean records);
    }
}
