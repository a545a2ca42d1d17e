/*
 * Fetches a server text block by a fixed code and hands it to an AboutView. Each public method
 * builds a getCommonText call through the ApiClient singleton, enqueues it and reports back
 * asynchronously: showText with the body parsed into CommonTextBean, or showError when the
 * response or body is empty or the call fails. No state is kept between calls, so each request
 * reports to the callback passed with it.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.CommonTextBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;

public class AboutPresenter {
    public interface AboutView{
        void showError();
        void showText(CommonTextBean textBean);
    }

    /**
    * 通过固定code获取文本
    */
    public void aboutUs(AboutView callback) {
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getCommonText("YHD-GYWM");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // 判断请求是否成功
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    callback.showError();
                    return;
                }
                // The body's "code" field is never checked here, so any non-empty body, an error
                // reply included, is parsed and passed to showText.
                CommonTextBean textBean = GsonUtils.fromJson(response.body().toJSONString(), CommonTextBean.class);

                callback.showText(textBean);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                callback.showError();
            }
        });

    }

    /**
     * 通过固定code获取文本
     */
    public void setcost(AboutView callback) {
        // Sends the same fixed code as aboutUs and handles the reply the same way, so both methods
        // deliver the same text.
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getCommonText("YHD-GYWM");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // 判断请求是否成功
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    callback.showError();
                    return;
                }
                CommonTextBean textBean = GsonUtils.fromJson(response.body().toJSONString(), CommonTextBean.class);

                callback.showText(textBean);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                callback.showError();
            }
        });

    }


}
