/*
 * Gathers the address screen's helpers: a GPS prompt, region lookups in the bundled area.json,
 * reverse geocoding of the current location behind a permission check, and two server calls.
 * Region lookups read and parse area.json, flatMap each top-level region through RegionMatchMapper
 * or RegionChildrenMapper, whose emitters pass on only name matches, and deliver the results on
 * the main thread. checkLocationPermission leads to locate, which fetches a Location and turns it
 * into at most one Address. In both server calls, only a body whose code is 200 counts as success;
 * anything else goes to the failure callback.
 */
package app.doctor.request;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.HomeAddressInfo;
import com.jalvimex.doctor.bean.MedicineSetCategoryBean;

import app.core.AssetUtils;
import app.core.CommonUtils;
import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.net.ApiClient;
import app.permission.PermissionList;
import app.util.LocationHelper;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;

public class AddressPresenter {

    /**
     * Each constructor fills at most one of these two fields, and the no-argument one fills
     * neither. submitInfo needs submitListener. The GPS, region, geocoding and permission methods
     * use neither field, so any constructor serves them.
     */
    public SubmitListener submitListener;
    public ServiceCategoryView serviceCategoryView;

    /**
     * Receives a child entry of a top-level area.json region whose regionName matched.
     */
    public interface ChildrenRegionListener{
        void onSuccess(HomeAddressInfo.ChildrenBeanX info);
        void onFailure();
    }

    public interface RegionListener{
        void onSuccess(HomeAddressInfo info);
        void onFailure();
    }

    public interface AddressListener{
        void onAddressResolved(List<Address> addresses, Location location);
    }

    public interface ServiceCategoryView{
        void onServiceCategoryLoaded(MedicineSetCategoryBean bean);
        void getServiceCategoryError();
    }

    public interface SubmitListener{
        void onSubmitSuccess();
        void onSubmitFailed(String msg);
    }

    public AddressPresenter(SubmitListener submitListener){
        this.submitListener = submitListener;
    }

    public AddressPresenter(ServiceCategoryView serviceCategoryView){
        this.serviceCategoryView = serviceCategoryView;
    }

    public AddressPresenter(){}


    //弹窗提示开启GPS
    public void showGpsDialog(Context context) {
        // The confirm button opens the GPS settings through CommonUtils. The cancel listener is
        // empty, so cancelling only closes the dialog. Nothing keeps the dialog, so each call
        // shows a new one.
        new XPopup.Builder(context)
                .asConfirm("开启GPS", "GPS未开启将影响应用的正常使用", "取消"
                        , "去开启", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                CommonUtils.openGpsSettings(context);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false)
                .show();
    }

    //根据父级对应的json子节点数据
    public void loadChildrenByRegion(Context context,String regionName,ChildrenRegionListener listener){
        // The asset read and the Gson parse below run on the calling thread, because they are
        // evaluated before subscribeOn takes effect. Only the matching runs on the io scheduler.
        // An empty read skips everything and calls neither listener method.
        String json = AssetUtils.readAssetFile("area.json",context);
        if (EmptyUtils.isNotEmpty(json)){
            // Each top-level region contributes at most its first child whose regionName equals
            // regionName, so onSuccess can fire zero, one or several times. No match calls neither
            // method. An exception while matching, such as a child with a null regionName, ends
            // the stream in onFailure.
            Observable.fromIterable(GsonUtils.fromJsonList(json,HomeAddressInfo.class))
                    .flatMap(new RegionChildrenMapper(this,regionName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeAddressInfo.ChildrenBeanX>() {
                        @Override
                        public void onSubscribe(Disposable d) { }
                        @Override
                        public void onNext(HomeAddressInfo.ChildrenBeanX info) {
                            listener.onSuccess(info);
                        }
                        @Override
                        public void onError(Throwable error) {
                            listener.onFailure();
                        }
                        @Override
                        public void onComplete() { }
                    });
        }
    }


    //根据regionName来获取json文件对应的数据
    public void loadRegion(Context context,String regionName,RegionListener listener){
        // Same reading and threading as loadChildrenByRegion, but here the top-level regions
        // themselves are matched.
        String json = AssetUtils.readAssetFile("area.json",context);
        if (EmptyUtils.isNotEmpty(json)){
            // Every top-level entry whose regionName equals regionName reaches onSuccess. An entry
            // with a null regionName throws inside RegionMatchEmitter and ends in onFailure.
            Observable.fromIterable(GsonUtils.fromJsonList(json,HomeAddressInfo.class))
                    .flatMap(new RegionMatchMapper(this,regionName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HomeAddressInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) { }
                        @Override
                        public void onNext(HomeAddressInfo info) {
                            listener.onSuccess(info);
                        }
                        @Override
                        public void onError(Throwable error) {
                            listener.onFailure();
                        }
                        @Override
                        public void onComplete() { }
                    });
        }
    }

    //根据经纬度拿到位置信息
    public List<Address> getAddressFromLocation(Context context, Location location){
        // Stays null when location is null or the lookup throws. A lookup that succeeds may still
        // give null or an empty list, so callers must handle both.
        List<Address> addresses = null;
        if(location != null){
            try {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                // Asks for at most one result. getFromLocation blocks until the lookup finishes,
                // on whatever thread called this method.
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (Exception e) {
                // Any failure, such as an IOException when the lookup service is unreachable, is
                // only printed and leaves addresses null.
                e.printStackTrace();
            }
        }
        return addresses;
    }

    //获取服务分类
    public void loadServiceCategory(){
        // Needs the ServiceCategoryView constructor. Network failure, an empty response and any
        // code other than 200 all reach getServiceCategoryError.
        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().getServiceCategory()
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) { serviceCategoryView.getServiceCategoryError(); }
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (EmptyUtils.isNotEmpty(response)&&EmptyUtils.isNotEmpty(response.body())){
                            // getIntValue gives 0 when the body has no code field, which falls to
                            // the error branch.
                            int code = response.body().getIntValue("code");
                            if (EmptyUtils.isNotEmpty(code)&&code == 200){
                                // The whole body, code included, is turned back into text by
                                // fastjson and then parsed by Gson into the bean.
                                MedicineSetCategoryBean bean = GsonUtils.fromJson(response.body().toJSONString(),MedicineSetCategoryBean.class);
                                serviceCategoryView.onServiceCategoryLoaded(bean);
                            }else serviceCategoryView.getServiceCategoryError();
                        }else serviceCategoryView.getServiceCategoryError();
                    }
                });
    }

    /**
     * Runs synchronously: the location fetch and the geocoding both finish before the listener is
     * called. context must be an AppCompatActivity, or the cast below throws ClassCastException.
     */
    public final void locate(Context context, AddressListener listener) {
        // A null location still reaches the listener, with a null address list.
        Location location = LocationHelper.getCurrentLocation((AppCompatActivity) context);
        listener.onAddressResolved(getAddressFromLocation(context, location), location);
    }

    //判断是否需要定位权限
    public void checkLocationPermission(FragmentActivity activity, AddressListener addressListener){
        //判断是否有定位权限
        if(XXPermissions.isGranted(activity, PermissionList.permissions)){locate(activity, addressListener);}else {
            // This branch runs only when some of PermissionList.permissions is missing. The
            // request is asynchronous, so locate, if it runs at all, runs after this method has
            // returned. If the permissions are already granted, locate runs at once instead.
            XXPermissions request= XXPermissions.with(activity);
            request.permission(PermissionList.permissions);
            request.request(new OnPermissionCallback(){
                //权限申请成功之后的操作
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant (all false) does nothing, so addressListener hears nothing
                    // until every listed permission is granted.
                    if(all){
                        locate(activity,addressListener);
                    }
                }
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // A permanent denial opens the permission settings for the denied permissions.
                    // An ordinary denial does nothing, and addressListener is not called in either
                    // case.
                    if(never){
                        XXPermissions.startPermissionActivity(activity,permissions);
                    }
                }
            });
        }
    }

    public void submitInfo(List<Map<String, Object>> params, String token){
        String jsonParams = GsonUtils.toJson(params);
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonParams );
        // params go to the service unchanged, together with the token.
        ApiClient.getInstance(MyAppliction.getAppContext())
                .getService().submitInfo(params,token)
                .enqueue(new Callback<JSONObject>() {
                    // A network failure reports an empty message, as an empty response does. Only
                    // a non-200 code passes on the server's msg, which is null when the body has
                    // none.
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) { submitListener.onSubmitFailed(""); }
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (EmptyUtils.isNotEmpty(response)&&EmptyUtils.isNotEmpty(response.body())){
                            // A missing code reads as 0 and counts as failure.
                            int code = response.body().getIntValue("code");
                            if (EmptyUtils.isNotEmpty(code)&&code == 200){
                                submitListener.onSubmitSuccess();
                            }else submitListener.onSubmitFailed(response.body().getString("msg"));
                        }else submitListener.onSubmitFailed("");
                    }
                });
    }

}
