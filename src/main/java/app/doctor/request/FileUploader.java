package app.doctor.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.bean.FileInfoBean;

import app.core.EmptyUtils;
import app.net.ApiClient;

import d.r.a.a.m0;

import g.b0;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传文件相关
 */
public class FileUploader {

    public interface  UploadCallback {
        void onSuccess(FileInfoBean fileInfo);
        void onError();
    }

    /**
     * The whole file at path is sent as one multipart part named "file", carrying the file's own
     * name and a multipart/form-data body type.
     */
    public void uploadFile(String path, String token, UploadCallback callback) {
        File file = new File(path);
        b0 requestBody = b0.create(g.v.c("multipart/form-data"), file);
        g.w.b_2 part = g.w.b_2.d("file", file.getName(), requestBody);
        Call<d.a.a.e_2> call = ApiClient.getInstance(MyAppliction.getAppContext()).getApiService().uploadFile(part, token);
        call.enqueue(new Callback<d.a.a.e_2>() {
            @Override
            public void onResponse(Call<d.a.a.e_2> call, Response<d.a.a.e_2> response) {
                FileInfoBean fileInfoBean = d.a.a.a_2.m(response.body().c(), FileInfoBean.class);
                callback.onSuccess(fileInfoBean);
            }

            @Override
            public void onFailure(Call<d.a.a.e_2> call, Throwable t) {
                callback.onError();
            }
        });
    }

    public void uploadFileSilently(String path, e.a.a.b.a_2 emitter, String token) {
        File file = new File(path);
        b0 requestBody = b0.create(g.v.c("multipart/form-data"), file);
        g.w.b_2 part = g.w.b_2.d("file", file.getName(), requestBody);
        Call<d.a.a.e_2> call = ApiClient.getInstance(MyAppliction.getAppContext()).getApiService().uploadFile(part, token);
        call.enqueue(new Callback<d.a.a.e_2>() {
            @Override
            public void onResponse(Call<d.a.a.e_2> call, Response<d.a.a.e_2> response) {
            }

            @Override
            public void onFailure(Call<d.a.a.e_2> call, Throwable t) {
            }
        });
    }

    /**
     * 用逗号拼接带单引号的字符串
     */
    public String joinQuoted(List<String> strArr){
        StringBuffer sbf = new StringBuffer();
        if(EmptyUtils.isNotEmpty(strArr)){
            for (int i = 0; i < strArr.size(); i++) {
                if (i == 0) {
                    sbf.append("'");
                    sbf.append(strArr.get(i));
                    sbf.append("'");
                } else {
                    sbf.append(",");
                    sbf.append("'");
                    sbf.append(strArr.get(i));
                    sbf.append("'");
                }
            }
        }
        return sbf.toString();
    }

    /**
     * 把字符串split成list，以","
     */
    public List<String> splitComma(String urls){
        // String.split drops trailing empty pieces, so "a,b," gives [a, b] and "" gives [""]. The
        // list is fixed-size, so add or remove throws; urls must not be null.
        return Arrays.asList(urls.split(","));
    }

    /**
     * 获取选中图片的path集合
     * @param data 视图返回值
     */
    public List<String> getPickedPaths(int requestCode, int resultCode, Intent data, Context context){
        // Returns an empty list, never null, when the result is not RESULT_OK or nothing was
        // picked.
        List<String> pathList = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            List<d.r.a.a.x0.a_2> selectList = m0.e(data);
            if (selectList == null || selectList.size() == 0) {
                return pathList;
            }
            for (int i = 0; i < selectList.size(); i++) {
                d.r.a.a.x0.a_2 media = selectList.get(i);
                String path;
                // The path comes from c() when media.w() is true, otherwise from a() on exactly
                // API 29 (Android 10) and from n() on every other level.
                if (media.w()) {
                    path = media.c();
                } else {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        path = media.a();
                    } else {
                        path = media.n();
                    }
                }
                pathList.add(path);
            }
        }
        return pathList;
    }

    /**
     * Runs every path through UrlResolver and collects the resulting URLs into a new list; the
     * callback gets onSuccess only when at least one URL was collected, otherwise onError.
     */
    public void processPaths(List<String> pathList, String token, PathListCallback callback) {
        e.a.a.b.c_2.n(pathList)
              .j(new UrlResolver(this, token))
              .f(new e.a.a.e.g_2<List<String>>() {
                  @Override
                  public List<String> get() throws Throwable {
                      return new ArrayList<>();
                  }
              }, new e.a.a.e.b_2<List<String>, String>() {
                  @Override
                  public void a(List<String> path4Upload, String url) throws Throwable {
                      path4Upload.add(url);
                  }
              })
              .e(e.a.a.h.a_2.a())
              .b(e.a.a.a.b.b_2.b())
              .c(new e.a.a.e.d_2<List<String>>() {
                  @Override
                  public void a(List<String> path4Upload) throws Throwable {
                      // An empty collection counts as failure and goes to onError.
                      if (EmptyUtils.isNotEmpty(path4Upload) && path4Upload.size() > 0) {
                          callback.onSuccess(path4Upload);
                      }else{
                          callback.onError();
                      }
                  }
              }, new e.a.a.e.d_2<Throwable>() {
                  @Override
                  public void a(Throwable throwable) throws Throwable {
                  }
              });
    }

    public interface PathListCallback{
        void onSuccess(List<String> pathList4Upload);
        void onError();
    }
}
