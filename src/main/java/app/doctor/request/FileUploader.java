/*
 * Turns local file paths into server URLs by multipart upload, and adds helpers for picker results
 * and comma-separated lists. uploadFile reports a single upload to an UploadCallback, while
 * uploadFileSilently feeds an Rx emitter instead. processPaths chains these pieces: each path goes
 * through UrlResolver and UrlEmitter, which either pass an existing URL through or call
 * uploadFileSilently. The resulting URLs are collected into one list and delivered on the main
 * thread. getPickedPaths reads local paths out of a picker result, and joinQuoted and splitComma
 * convert between lists and comma-joined strings.
 */
package app.doctor.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.FileInfoBean;

import app.core.EmptyUtils;
import app.net.ApiClient;

import com.luck.picture.lib.PictureSelector;

import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * 上传文件相关
 */
public class FileUploader {

    public interface  UploadCallback {
        void onSuccess(FileInfoBean fileInfo);
        void onError();
    }

    /**
     * Wraps the file at path in a form part named "file" that carries the file's own name, then
     * uploads it. Success needs a non-empty body whose code is 200, and the whole body is then
     * parsed into FileInfoBean with fastjson rather than GsonUtils.
     */
    public void uploadFile(String path, String token, UploadCallback callback) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().uploadFile(part, token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response.body()) || response.body().getIntValue("code") != 200) {
                    callback.onError();
                    return;
                }
                FileInfoBean fileInfoBean = JSON.parseObject(response.body().toJSONString(), FileInfoBean.class);
                callback.onSuccess(fileInfoBean);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                callback.onError();
            }
        });
    }

    /**
     * Performs the same upload as uploadFile, but the outcome goes to the emitter. On code 200 it
     * emits data.url once and then completes, so each successful path yields one URL for
     * processPaths.
     */
    public void uploadFileSilently(String path, Emitter<String> emitter, String token) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().uploadFile(part, token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (!EmptyUtils.isNotEmpty(response.body()) || response.body().getIntValue("code") != 200) {
                    // The error carries the HTTP status, so an HTTP 200 reply whose body code is
                    // not 200 still reports 200 here.
                    emitter.onError(new IllegalStateException("upload refused: " + response.code()));
                    return;
                }
                emitter.onNext(response.body().getJSONObject("data").getString("url"));
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * 用逗号拼接带单引号的字符串
     */
    public String joinQuoted(List<String> items){
        // Each item is wrapped in single quotes, and every item after the first gets a leading
        // comma, so ["a", "b"] becomes 'a','b'. A null or empty list gives an empty string.
        StringBuffer joined = new StringBuffer();
        if(EmptyUtils.isNotEmpty(items)){
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    joined.append("'");
                    joined.append(items.get(i));
                    joined.append("'");
                } else {
                    joined.append(",");
                    joined.append("'");
                    joined.append(items.get(i));
                    joined.append("'");
                }
            }
        }
        return joined.toString();
    }

    /**
     * 把字符串split成list，以","
     */
    public List<String> splitComma(String urls){
        // split drops trailing empty strings, and the returned list is fixed-size, so add or
        // remove on it throws. For "a,b," the result is [a, b]. A null urls throws
        // NullPointerException.
        return Arrays.asList(urls.split(","));
    }

    /**
     * 获取选中图片的path集合
     * @param data 视图返回值
     */
    public List<String> getPickedPaths(int requestCode, int resultCode, Intent data, Context context){
        // Stays empty unless resultCode is RESULT_OK and the picker returned at least one item.
        // Otherwise it holds one path per selected item, in selection order.
        List<String> pathList = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) {
                return pathList;
            }
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                String path;
                // The path comes from getCompressPath() when media.isCompressed() is true, otherwise from
                // getAndroidQToPath() on exactly API 29 (Android 10) and from getPath() on every other level.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        path = media.getAndroidQToPath();
                    } else {
                        path = media.getPath();
                    }
                }
                pathList.add(path);
            }
        }
        return pathList;
    }

    public void processPaths(List<String> pathList, String token, PathListCallback callback) {
        // flatMap subscribes to each per-path Observable and merges the results in completion
        // order, so the collected URLs can come out in a different order than pathList.
        Observable.fromIterable(pathList)
              .flatMap(new UrlResolver(this, token))
              .collect(new Supplier<List<String>>() {
                  @Override
                  public List<String> get() throws Throwable {
                      return new ArrayList<>();
                  }
              }, new BiConsumer<List<String>, String>() {
                  @Override
                  public void accept(List<String> urls, String url) throws Throwable {
                      urls.add(url);
                  }
              })
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<List<String>>() {
                  // Runs on the main thread because of observeOn, so callback methods may touch
                  // views.
                  @Override
                  public void accept(List<String> urls) throws Throwable {
                      // An empty pathList completes with an empty list and so reports onError.
                      if (EmptyUtils.isNotEmpty(urls) && urls.size() > 0) {
                          callback.onSuccess(urls);
                      }else{
                          callback.onError();
                      }
                  }
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Throwable {
                      // A single failed upload ends the whole batch here, and any URLs collected
                      // so far are dropped.
                      callback.onError();
                  }
              });
    }

    /**
     * Receives the processPaths outcome: either the full URL list or a single onError.
     */
    public interface PathListCallback{
        void onSuccess(List<String> urls);
        void onError();
    }
}
