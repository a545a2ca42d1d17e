/*
 * Wraps two medicine calls. submitMedicineRequest sends caller-built params with a token and
 * reports success or failure. loadMedicineInfo fetches one record by id, without a token, and
 * parses the full body into a MedicineInfoBean. Results go to whichever callback the constructor
 * received; the other callback field stays null, and the MedicineInfoBaseCallback constructor sets
 * neither. Both calls treat only a non-null body with code 200 as success.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.MedicineInfoBean;

import app.core.EmptyUtils;
import app.net.ApiClient;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class MedicineInfoLoader {
    public ExecuteCallback executeCallback;
    public MedicineInfoCallback infoCallback;

    public interface ExecuteCallback{
        void onExecuteSuccess();
        void onExecuteError();
    }

    public interface MedicineInfoCallback{
        void onMedicineInfoLoaded(MedicineInfoBean infoBean);
        void onMedicineInfoError();
    }

    public interface MedicineInfoBaseCallback{
    }

    /**
     * Stores nothing, so neither request method can report through an instance built this way.
     */
    public MedicineInfoLoader(MedicineInfoBaseCallback baseCallback){

    }

    public MedicineInfoLoader(ExecuteCallback executeCallback){
        this.executeCallback = executeCallback;
    }

    public MedicineInfoLoader(MedicineInfoCallback infoCallback) {
        this.infoCallback = infoCallback;
    }

    /**
     * params are passed through unchanged; this method adds no keys of its own.
     */
    public void submitMedicineRequest(Map<String, Object> params,String token){
        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().submitMedicine(params,token)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        executeCallback.onExecuteError();
                    }
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (EmptyUtils.isNotEmpty(response)&&EmptyUtils.isNotEmpty(response.body())){
                            // getIntValue gives 0 for a missing code, which counts as an error.
                            int code = response.body().getIntValue("code");
                            if (EmptyUtils.isNotEmpty(code)&&code==200){
                                executeCallback.onExecuteSuccess();
                            }else executeCallback.onExecuteError();
                        }else executeCallback.onExecuteError();
                    }
                });
    }

    public void loadMedicineInfo(String id){
        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().getMedicineInfo(id)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) { infoCallback.onMedicineInfoError(); }
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (EmptyUtils.isNotEmpty(response)&&EmptyUtils.isNotEmpty(response.body())){
                            int code = response.body().getIntValue("code");
                            if (EmptyUtils.isNotEmpty(code)&&code==200){
                                // Parsed directly by fastjson from the body's own JSON text, where
                                // the other loaders hand that text to Gson.
                                MedicineInfoBean medicineInfoBean = JSON.parseObject(response.body().toJSONString(),MedicineInfoBean.class);
                                infoCallback.onMedicineInfoLoaded(medicineInfoBean);
                            }else infoCallback.onMedicineInfoError();
                        }else infoCallback.onMedicineInfoError();
                    }
                });
    }
}
