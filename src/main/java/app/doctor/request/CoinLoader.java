/*
 * Wraps two coin calls, each reporting to the callback given to the constructor. submitCoinRequest
 * sends a coin operation and reports only success or failure. loadCoinRecords fetches a page of
 * ten coin records and parses the whole body into a MyCoinBean. Each constructor sets one callback
 * and leaves the other null, so an instance serves only the method that matches its callback.
 * Success in both means a non-null body whose code is 200.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.MyCoinBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;

public class CoinLoader {
    public CoinOperationCallback coinOperationCallback;
    public CoinRecordCallback coinRecordCallback;

    public interface CoinOperationCallback{
        void onCoinOperationSuccess();
        void onCoinOperationError();
    }

    public interface CoinRecordCallback{
        void onCoinRecordLoaded(MyCoinBean record);
        void onCoinRecordError();
    }

    public CoinLoader(CoinOperationCallback coinOperationCallback) {
        this.coinOperationCallback = coinOperationCallback;
    }
    public CoinLoader(CoinRecordCallback coinRecordCallback) {
        this.coinRecordCallback = coinRecordCallback;
    }

    public void submitCoinRequest(String type,String coins,String token){
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The coins string is sent unconverted under the key coninsNumber, beside type. userType
        // is fixed at 3.
        params.put("coninsNumber", coins);
        params.put("userType", 3);
        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().submitCoinRequest(params,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) { coinOperationCallback.onCoinOperationError(); }
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (EmptyUtils.isNotEmpty(response)&&EmptyUtils.isNotEmpty(response.body())){
                    // A missing code reads as 0 and lands in onCoinOperationError.
                    int code = response.body().getIntValue("code");
                    if (EmptyUtils.isNotEmpty(code)&&code==200){
                        coinOperationCallback.onCoinOperationSuccess();
                    }else coinOperationCallback.onCoinOperationError();
                }else coinOperationCallback.onCoinOperationError();
            }
        });
    }

    public void loadCoinRecords(int pageNum,String token){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().getCoinRecords(params,token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) { coinRecordCallback.onCoinRecordError(); }
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Unlike submitCoinRequest, this checks only that the body is non-null before
                // reading code.
                if (response.body()!=null){
                    int code = response.body().getIntValue("code");
                    if (EmptyUtils.isNotEmpty(code)&&code==200){
                        // The whole body, code included, is turned back into text by fastjson and
                        // parsed by Gson into the bean.
                        MyCoinBean coinBean = GsonUtils.fromJson(response.body().toJSONString(),MyCoinBean.class);
                        coinRecordCallback.onCoinRecordLoaded(coinBean);
                    }else coinRecordCallback.onCoinRecordError();
                }else coinRecordCallback.onCoinRecordError();
            }
        });
    }

}
