package app.doctor.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Message;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.CommonTextBean;
import com.jalvimex.doctor.bean.UserInfoBean;

import app.core.EmptyUtils;
import app.core.GsonUtils;
import app.core.picker.PickerTheme;
import app.net.ApiClient;

import d.r.a.a.l0;
import d.r.a.a.m0;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoPresenter  {
    public UserInfoView view;

    public interface UserInfoView {
        void showUserInfo(String userId, UserInfoBean userInfoBean );
        void onMedicineInfoError();
    }

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
    }

    /**
     * Only the token goes into the request; userId is handed back to showUserInfo unchanged.
     */
    public void loadUserInfo(String userId,String token) {
        Call<d.a.a.e_2> call = ApiClient.getInstance(MyAppliction.getAppContext()).getApiService().getUserInfo(token);
        call.enqueue(new Callback<d.a.a.e_2>() {
            @Override
            public void onResponse(Call<d.a.a.e_2> call, Response<d.a.a.e_2> response) {
                // A missing response or body goes to onMedicineInfoError, the view's only error
                // path, as does a failed call.
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    view.onMedicineInfoError();
                    return;
                }
                // A 401 code posts a Message with arg1 401 and the server msg through
                // i.a.a.c_2.c(); the view is not called in that case.
                if(response.body().w("code")==401){
                    Message msg = new Message();
                    msg.arg1 = 401;
                    msg.obj = response.body().z("msg");
                    i.a.a.c_2.c().l(msg);

                }else {
                    // Every other code, 200 or not, is parsed as UserInfoBean and shown.
                    UserInfoBean userInfoBean = GsonUtils.fromJson(response.body().c(), UserInfoBean.class);
                    view.showUserInfo(userId, userInfoBean);
                }
            }

            @Override
            public void onFailure(Call<d.a.a.e_2> call, Throwable t) {
                view.onMedicineInfoError();
            }
        });
    }

    /**
     * Only the first picked item is used; null comes back when nothing was picked.
     */
    public String getPickedImagePath(int requestCode,int resultCode,Intent data) {

        List<d.r.a.a.x0.a_2> selectList = m0.e(data);
        if (EmptyUtils.isEmpty2(selectList)) return null;
        if(selectList.size()<=0) return null;

        String path;
        d.r.a.a.x0.a_2 media = selectList.get(0);
        // Same path choice as FileUploader.getPickedPaths: c() when w() is true, else a() on API
        // 29 only, else n().
        if (media.w()) {
            path = media.c();
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                path = media.a();
            } else {
                path = media.n();
            }
        }
        return  path;
    }

    //获取文本
    public interface TextCallback{
        void showError();
        void showText(CommonTextBean textBean);
    }

    /**
     * 通过code获取文本
     */
    public void loadCommonText(TextCallback callback, String code) {
        // As in AboutPresenter, any non-empty body is parsed without a code check.
        Call<d.a.a.e_2> call = ApiClient.getInstance(MyAppliction.getAppContext()).getApiService().getCommonText(code);
        call.enqueue(new Callback<d.a.a.e_2>() {
            @Override
            public void onResponse(Call<d.a.a.e_2> call, Response<d.a.a.e_2> response) {
                // 判断请求是否成功
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    callback.showError();
                    return;
                }
                CommonTextBean textBean = GsonUtils.fromJson(response.body().c(), CommonTextBean.class);

                callback.showText(textBean);
            }

            @Override
            public void onFailure(Call<d.a.a.e_2> call, Throwable t) {
                callback.showError();
            }
        });

    }


    /**
     * All options are set on the model before a(requestCode) is called last; getPickedImagePath
     * reads the result with m0.e(data).
     */
    public void openImagePicker(Activity context,int requestCode) {
        l0 pictureSelectionModel = m0.a(context).g(d.r.a.a.t0.a_2.p());
        pictureSelectionModel.b(PickerTheme.create());
        pictureSelectionModel.k(1);
        pictureSelectionModel.d(4);
        pictureSelectionModel.m(1);
        pictureSelectionModel.e(true);
        pictureSelectionModel.j(true);
        pictureSelectionModel.g(false);
        pictureSelectionModel.f(true);
        pictureSelectionModel.o(1, 1);
        pictureSelectionModel.h(false);
        pictureSelectionModel.l(100);
        pictureSelectionModel.i(true);
        pictureSelectionModel.e(true);
        pictureSelectionModel.a(requestCode);
    }

}
