/*
 * Loads one page of attendance records for a single medical id and reports either the Gson-parsed
 * AttendanceRecordBean or an error to the AttendanceRecordView. The work happens in an enqueued
 * Retrofit call, so the view hears back only after loadAttendanceRecords has returned.
 */
package app.doctor.request;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.AttendanceRecordBean;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceRecordLoader {
    public AttendanceRecordView view;

    public AttendanceRecordLoader(AttendanceRecordView v){
        view=v;
    }

    /**
     * id is sent under the key medicalId, and the page size is fixed at 10.
     */
    public void loadAttendanceRecords(String id,int page,String token){
        Map<String,Object> params=new HashMap<>();
        params.put("pageNum",page);
        params.put("pageSize", 10);
        params.put("medicalId",id);
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().getAttendanceRecords(params,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Retrofit gives a null body for HTTP error statuses, so these end in showError.
                if(EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())){
                    // An absent "code" reads as 0 and fails the check below.
                    int code=response.body().getIntValue("code");
                    if(EmptyUtils.isNotEmpty(code) && code == 200){
                        // Turns the fastjson body into text and parses it with Gson.
                        AttendanceRecordBean bean= GsonUtils.fromJson(response.body().toJSONString(),AttendanceRecordBean.class);
                            view.showAttendanceRecords(bean);
                    }else
                    view.showError();
                }else
                    view.showError();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Also reached when the network call or the body conversion fails.
                view.showError();
            }
        });
    }

    public interface AttendanceRecordView{
        void showError();
        void showAttendanceRecords(AttendanceRecordBean records);
    }
}
