/*
 * Bundles three separate jobs: loading user info for a token, loading server text by code, and
 * opening a one-image gallery picker and reading its result. loadUserInfo reports to the
 * UserInfoView held from construction, while loadCommonText reports to a TextCallback passed with
 * each call. openImagePicker starts the picker with forResult, and getPickedImagePath turns the
 * matching result into a local path for the first selected item. The network calls keep no state,
 * so overlapping calls each report on their own.
 */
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

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import org.greenrobot.eventbus.EventBus;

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
     * userId is not sent with the request. It only travels back to showUserInfo alongside the
     * parsed bean.
     */
    public void loadUserInfo(String userId,String token) {
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getUserInfo(token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response) || !EmptyUtils.isNotEmpty(response.body())) {
                    view.onMedicineInfoError();
                    return;
                }
                // A 401 code posts a Message with arg1 401 and the server msg through
                // EventBus.getDefault(); the view is not called in that case.
                if(response.body().getInteger("code")==401){
                    Message msg = new Message();
                    msg.arg1 = 401;
                    msg.obj = response.body().getString("msg");
                    EventBus.getDefault().post(msg);

                }else {
                    // Every code other than 401, error codes included, is parsed into UserInfoBean
                    // and shown. Only an empty response or a failed call reaches
                    // onMedicineInfoError.
                    UserInfoBean userInfoBean = GsonUtils.fromJson(response.body().toJSONString(), UserInfoBean.class);
                    view.showUserInfo(userId, userInfoBean);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                view.onMedicineInfoError();
            }
        });
    }

    public String getPickedImagePath(int requestCode,int resultCode,Intent data) {

        // Returns null when nothing was picked. Otherwise only the first item is used, which
        // matches the one-image limit set in openImagePicker.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (EmptyUtils.isEmpty(selectList)) return null;
        if(selectList.size()<=0) return null;

        String path;
        LocalMedia media = selectList.get(0);
        // Same path choice as FileUploader.getPickedPaths: getCompressPath() when isCompressed() is
        // true, else getAndroidQToPath() on API 29 only, else getPath().
        if (media.isCompressed()) {
            path = media.getCompressPath();
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                path = media.getAndroidQToPath();
            } else {
                path = media.getPath();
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
        // Handles the reply like AboutPresenter.aboutUs but with the caller's code. The body's
        // code field is not checked, so any non-empty body goes to showText.
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getCommonText(code);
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


    /**
     * All options are set on the model before forResult(requestCode) is called last;
     * getPickedImagePath reads the result with PictureSelector.obtainMultipleResult(data).
     */
    public void openImagePicker(Activity context,int requestCode) {
        // openGallery with ofImage limits the gallery to images, and isGif(false) below leaves out
        // GIFs as well.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(context).openGallery(PictureMimeType.ofImage());
        pictureSelectionModel.imageEngine(PickerTheme.create());
        // Only one image can be selected, so getPickedImagePath gets the whole selection when it
        // takes the first item.
        pictureSelectionModel.maxSelectNum(1);
        pictureSelectionModel.imageSpanCount(4);
        pictureSelectionModel.selectionMode(1);
        pictureSelectionModel.isCamera(true);
        pictureSelectionModel.isZoomAnim(true);
        pictureSelectionModel.isEnableCrop(false);
        // With compression on, a pick that was compressed reports isCompressed(), and
        // getPickedImagePath then returns its compressed path instead of the original.
        pictureSelectionModel.isCompress(true);
        pictureSelectionModel.withAspectRatio(1, 1);
        pictureSelectionModel.isGif(false);
        pictureSelectionModel.minimumCompressSize(100);
        pictureSelectionModel.isPreviewImage(true);
        pictureSelectionModel.isCamera(true);
        pictureSelectionModel.forResult(requestCode);
    }

}
