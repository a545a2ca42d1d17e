/*
 * Fetches one page of medicine-set stores near a given point, narrowed by a search term and by
 * province and city. The parsed MedicineSetStoresBean goes to the constructor's callback.
 * Coordinates travel as the strings given, and the page size is fixed at 10. Success needs a
 * non-null body with code 200; a network failure, an empty body or any other code calls
 * onStoresLoadError.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.MedicineSetStoresBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;

public class MedicineStoreLoader {
    public MedicineStoreCallback callback;

    public MedicineStoreLoader(MedicineStoreCallback callback){
        this.callback = callback;
    }

    public interface MedicineStoreCallback{
        void onStoresLoaded(MedicineSetStoresBean bean);
        void onStoresLoadError();
    }

    public void loadMedicineStores(int pageNum,String latitude,
                                   String longitude,String searchKey,
                                   String provinceCode,String cityCode,String token){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // searchKey is sent under the key searchName.
        params.put("searchName", searchKey);
        // provinceId and cityId are the located province's and city's codes from area.json.
        params.put("provinceId", provinceCode);
        params.put("cityId", cityCode);

        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().getMedicineSetStores(params, token)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        callback.onStoresLoadError();
                    }
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())) {
                            int code = response.body().getIntValue("code");
                            // A missing code reads as 0 and is reported as an error.
                            if (EmptyUtils.isNotEmpty(code) && code == 200) {
                                // Gson parses fastjson's text form of the full body, code
                                // included.
                                MedicineSetStoresBean storesBean = GsonUtils.fromJson(response.body().toJSONString(),MedicineSetStoresBean.class);
                                callback.onStoresLoaded(storesBean);
                            } else {
                                callback.onStoresLoadError();
                            }
                        }else {
                            callback.onStoresLoadError();
                        }
                    }
                });
    }
}
