/*
 * Submits a WeChat withdrawal and reports to the WechatWithdrawalView held from construction. The
 * request map mirrors the Alipay variant except for the wechatNumber field and the cash type. The
 * reply handling is the same: an empty response or a transport failure calls onWithdrawalError, a
 * non-200 code only toasts the server msg, and code 200 parses the body into FileInfoBean for
 * onWithdrawalSuccess.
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

public class WechatWithdrawalPresenter {

    public WechatWithdrawalView view;

    public interface WechatWithdrawalView {
        void onWithdrawalSuccess(FileInfoBean fileInfo);
        void onWithdrawalError();
    }

    public WechatWithdrawalPresenter(WechatWithdrawalView view) {
        this.view = view;
    }

    public void submitWechatWithdrawal(String userId, String withdrawalSum, String wechatNumber, String withdrawalPeople, String phone, Boolean invoice,String token) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("withdrawalSum", withdrawalSum);
        map.put("wechatNumber", wechatNumber);
        map.put("withdrawalPeople", withdrawalPeople);
        map.put("phone", phone);
        // invoice is a boxed Boolean here, so a null from the caller is put into the map as null.
        map.put("invoice", invoice);
        map.put("cashType", 1); // 微信提现的 cashType 为 1

        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().submitWithdrawal(map,token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    view.onWithdrawalError();
                    return;
                }
                int code = response.body().getInteger("code");
                // This branch calls neither view method, so the toast is the only outcome the user
                // sees.
                if (code != 200) {
                    ToastUtils.show(response.body().getString("msg"));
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
