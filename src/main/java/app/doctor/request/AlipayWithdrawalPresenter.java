/*
 * Submits an Alipay withdrawal and reports the outcome to the WithdrawalView held from
 * construction. submitAlipayWithdrawal packs the form fields into a map, adds the fixed cash type
 * and enqueues submitWithdrawal with the token. An empty response or a transport failure calls
 * onWithdrawalError. A server code other than 200 only shows the server's msg as a toast. Code 200
 * parses the whole body into FileInfoBean for onWithdrawalSuccess.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.FileInfoBean;

import app.core.GsonUtils;
import app.core.ToastUtils;
import app.core.EmptyUtils;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;

public class AlipayWithdrawalPresenter {

    public WithdrawalView view;

    public interface WithdrawalView {
        void onWithdrawalSuccess(FileInfoBean fileInfo);
        void onWithdrawalError();
    }

    public AlipayWithdrawalPresenter(WithdrawalView view) {
        this.view = view;
    }

    public void submitAlipayWithdrawal(String userId, String withdrawalSum, String alipayNumber, String withdrawalPeople, String phone, boolean invoice, String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("withdrawalSum", withdrawalSum);
        map.put("alipayNumber", alipayNumber);
        map.put("withdrawalPeople", withdrawalPeople);
        map.put("phone", phone);
        // invoice goes out as a primitive boolean, while withdrawalSum is sent as the caller's
        // string, unchanged.
        map.put("invoice", invoice);
        map.put("cashType", 2); // 支付宝提现的 cashType 为 2

        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().submitWithdrawal(map, token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    view.onWithdrawalError();
                    return;
                }
                int code = response.body().getInteger("code");
                // A non-200 reply ends here without any view callback, so the view gets neither
                // success nor error and the toast is the only feedback.
                if (code != 200) {
                    ToastUtils.show( response.body().getString("msg"));
                    return;
                }
                FileInfoBean fileInfoBean = GsonUtils.fromJson(response.body().toJSONString(), FileInfoBean.class);
                view.onWithdrawalSuccess(fileInfoBean);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.onWithdrawalError();
            }
        });
    }
}
