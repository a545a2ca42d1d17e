/*
 * Loads one page of circle entries from the server and hands them to a CircleListener.
 * loadCircleList sends the page number, a fixed page size of 10 and status. When the body has code
 * 200, its data array is parsed into MyCenterCircleInfo objects. A network failure, an empty body
 * or any other code reaches onCircleLoadError.
 */
package app.doctor.request;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;

import app.core.EmptyUtils;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CircleListLoader {
    public CircleListener listener;

    public interface CircleBaseListener{
    }

    public interface CircleListener{
        void onCircleListLoaded(List<MyCenterCircleInfo> data);
        void onCircleLoadError();
    }

    /**
     * Keeps nothing from baseListener, so listener stays null. loadCircleList needs the
     * CircleListener constructor.
     */
    public CircleListLoader(CircleBaseListener baseListener){

    }

    public CircleListLoader(CircleListener listener){
        this.listener = listener;
    }

    public void loadCircleList(int pageNum, int status, String token){
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The page size is fixed at 10, as in the other loaders of this package.
        params.put("pageSize", 10);
        params.put("status",status);
        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().getCircleList(params, token).enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                listener.onCircleLoadError();
            }
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (EmptyUtils.isNotEmpty(response) && EmptyUtils.isNotEmpty(response.body())) {
                    int code = response.body().getInteger("code");
                    if (EmptyUtils.isNotEmpty(code) && code == 200) {
                        // data is read as a JSON array and parsed by fastjson. An empty array
                        // gives an empty list.
                        List<MyCenterCircleInfo> circleInfoList = JSON.parseArray(response.body().getJSONArray("data").toString(), MyCenterCircleInfo.class);
                        listener.onCircleListLoaded(circleInfoList);
                    } else {
                        listener.onCircleLoadError();
                    }
                }else {
                    listener.onCircleLoadError();
                }
            }
        });
    }

    public void noOpAction(String id,String token,int position){
    }
}
