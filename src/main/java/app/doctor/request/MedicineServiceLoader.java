/*
 * Fetches one page of medicine-set services filtered by department and category, and hands the
 * parsed MedicineSetServiceBean to the constructor's callback. The request carries the page
 * number, a fixed page size of 10 and both filter ids. A body with code 200 becomes the bean
 * through Gson. A network failure, an empty body or any other code calls onServicesLoadError.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.MedicineSetServiceBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;

public class MedicineServiceLoader {
    public MedicineServiceCallback callback;

    public MedicineServiceLoader(MedicineServiceCallback callback) {
        this.callback = callback;
    }

    public interface MedicineServiceCallback {
        void onServicesLoaded(MedicineSetServiceBean data);
        void onServicesLoadError();
    }

    public void loadMedicineServices(int pageNum, String departmentId, String categoryId, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // departmentId and categoryId travel under the server keys outpatientDepartmentId and typeId.
        params.put("outpatientDepartmentId", departmentId);
        params.put("typeId", categoryId);

        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().getMedicineSetServices(params, token)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        callback.onServicesLoadError();
                    }

                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())) {
                            // A missing code reads as 0 and takes the error branch.
                            int code = response.body().getIntValue("code");
                            if (EmptyUtils.isNotEmpty(code) && code == 200) {
                                // The whole body, code included, is converted to text by fastjson
                                // and then parsed by Gson.
                                MedicineSetServiceBean serviceBean = GsonUtils.fromJson(response.body().toJSONString(), MedicineSetServiceBean.class);
                                callback.onServicesLoaded(serviceBean);
                            } else {
                                callback.onServicesLoadError();
                            }
                        }else {
                            callback.onServicesLoadError();
                        }
                    }
                });
    }
}
