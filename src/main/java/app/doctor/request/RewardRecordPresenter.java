/*
 * Requests one page of reward records and passes it to the RewardRecordView set at construction.
 * loadRewardRecords builds the query map from the page number and status, then enqueues
 * getRewardRecordList with the token. It calls showRewardRecords only for a non-empty body with
 * code 200. Every other outcome, a transport failure included, calls showError.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.RewardRecordBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;

public class RewardRecordPresenter {

    public interface  RewardRecordView{
        void showRewardRecords(RewardRecordBean rewardRecordBean);
        void showError();
    }

    public RewardRecordView view;

    public RewardRecordPresenter(RewardRecordView view) {
        this.view = view;
    }

    /**
     * pageNum and status are sent unchecked. The presenter keeps no paging state, so the caller
     * must track which page to ask for next.
     */
    public void loadRewardRecords(int pageNum,int status,String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("type", 0);
        // Page size is fixed at 10, so each page holds at most 10 records; type always goes out as
        // 0 and status as the caller's.
        map.put("status", status);

        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getRewardRecordList(map,token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    view.showError();
                    return;
                }
                int code = response.body().getIntValue("code");
                if (EmptyUtils.isNotEmpty(code) && code == 200) {  //这里规定成功后返回code为200
                    // The whole body, not just a data field, is handed to GsonUtils.
                    RewardRecordBean rewardRecordBean = GsonUtils.fromJson(response.body().toJSONString(), RewardRecordBean.class);
                    view.showRewardRecords(rewardRecordBean);
                } else {
                    view.showError();
                }
            }


            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.showError();
            }
        });
    }
}
