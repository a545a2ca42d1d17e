/*
 * Lets the user write a circle post with pictures and an optional address, then sends it as a new
 * post, or as an edit when a positive id is passed in. Each picked picture is uploaded as soon as
 * the picker returns. Each upload reply adds a grid item, then rebuilds picVoidArray and
 * circleBean from the whole grid. A chosen address and its coordinates go straight into
 * requestParams. releaseCircle later adds the text and picture list to that map and sends it; the
 * release reply shows its message and closes the screen.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.AddressListActivity;
import com.jalvimex.doctor.bean.CicleBean;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;
import com.jalvimex.doctor.bean.imagesBean;
import com.jalvimex.doctor.bean.imgBean;
import com.jalvimex.doctor.bean.uploadBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import app.net.ApiClient;
import app.core.MediaUtils;
import app.core.EmptyUtils;
import app.core.ImagePicker;
import app.adapter.ImageAdapter;
import app.ui.base.BaseActivity;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.entity.LocalMedia;

public class CircleActivity extends BaseActivity {
    @BindView(R.id.app_title)
    public TextView appTitle;
    @BindView(R.id.app_right)
    public TextView appRight;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.recyclerView_img)
    public RecyclerView recyclerViewImg;
    @BindView(R.id.tv_address)
    public TextView tvAddress;


    public ImageAdapter imageAdapter;
    /**
     * Stays 0 (the default when no "ids" extra is passed) for a new post. A positive value means
     * editing, and the id is then sent with the release request.
     */
    public int circleId;
    public MyCenterCircleInfo myCenterCircleInfo;
    /**
     * Kept for the life of the screen. The address result writes longitude, latitude and
     * addressDetail here, and releaseCircle adds id, content, pic and picVoid to the same map
     * before sending it.
     */
    public Map<String, Object> requestParams = new HashMap<>();
    /**
     * Holds the uploaded pictures as imagesBean entries. It is replaced with a new instance on
     * each upload reply, and releaseCircle sets its content and pic.
     */
    public CicleBean circleBean = new CicleBean();
    /**
     * Rebuilt from scratch after every upload response, so it always lists every uploaded image at
     * that moment.
     * An image taken off the grid is taken out of it as well.
     */
    public JSONArray picVoidArray=new JSONArray();
    @Override
    public void initData() {

    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageStop() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_circle);
        ButterKnife.bind(this);

        appTitle.setText("发布圈子");
        appRight.setText("我的圈子");

        circleId = getIntent().getIntExtra("ids",0);
        // Edit mode expects a MyCenterCircleInfo under "beans", whose content prefills the text
        // box.
        if(circleId > 0){
            myCenterCircleInfo = (MyCenterCircleInfo) getIntent().getSerializableExtra("beans");
            etContent.setText(myCenterCircleInfo.content);
        }

        imageAdapter = new ImageAdapter();
        imageAdapter.setPosition(0);
        recyclerViewImg.setAdapter(imageAdapter);

        // Item 0 is the add-picture placeholder, marked by status -1. Uploaded pictures are
        // appended after it, so grid position n matches picVoidArray index n - 1.
        List<imgBean> list = new ArrayList<>();
        list.add(new imgBean("", -1));
        imageAdapter.setNewData(list);

        // Removes a picture from the grid. picVoidArray is trimmed here by hand because it is
        // otherwise rebuilt only on the next upload reply.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            imageAdapter.remove(position);
            // The grid's images follow the placeholder in the order picVoidArray lists them.
            picVoidArray.remove(position - 1);
        });

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    //上传图片
                   int maxCount = 10 - imageAdapter.getData().size();
                    ImagePicker.open(CircleActivity.this, maxCount, 1001);
                }
            }
        });
    }

    @Override
    public void onNetworkRetry() {

    }

    /**
     * An empty or whitespace-only text is refused with a toast and nothing is sent. Otherwise
     * requestParams, including any address picked earlier, goes out with the stored token, tagged
     * "releaseCircle" so that onResponse can route the reply.
     */
    public final void releaseCircle() {
        String content = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            showToast("请填写你要发布的内容");
            return;
        }
        String token = (String) prefs.get("token","");
        if(circleId > 0){
            requestParams.put("id",circleId);
        }
        requestParams.put("content",content);
        // pic is always sent empty. The pictures travel only as picVoid, the JSON text of
        // picVoidArray, shaped like [{"type":"1","coverImg":"","url":"..."}].
        requestParams.put("pic","");
        requestParams.put("picVoid",picVoidArray.toString());

        circleBean.content = content;
        circleBean.pic="";
        String strPicVoidArray = picVoidArray.toString();

        com.alibaba.fastjson.JSONObject jsonParam = new com.alibaba.fastjson.JSONObject();
        if(circleId > 0){
            jsonParam.put("id",circleId);
        }
        jsonParam.put("content",content);
        jsonParam.put("pic","");
        jsonParam.put("picVoid",""+strPicVoidArray);
        Call<com.alibaba.fastjson.JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().releaseCircle(requestParams,token);
        presenter.request("releaseCircle",call);
    }

    @Override
    public void onResponse(String action, com.alibaba.fastjson.JSONObject response) {
        // Actions match the tags given to presenter.request: "1001" for each picture upload and
        // "releaseCircle" for the post itself.
        switch (action) {
            case "1001":
                // A code of 0 is treated as a failed upload. Only the server message is shown, and
                // the grid and picture list stay as they were.
                if (response.getInteger("code").intValue() == 0) {
                    showToast(response.getString("msg"));
                    break;
                }
                uploadBean listData = JSON.parseObject(response.toString(), uploadBean.class);

                List<imgBean> list = new ArrayList<>();
                // Added with status 2, so the rebuild below counts it as an uploaded picture and
                // not as the placeholder.
                list.add(new imgBean(listData.data.url, listData.data.url,2));
                imageAdapter.addData(list);

                circleBean = new CicleBean();
                // Rebuilt in grid order from every item that is not the placeholder. This keeps
                // entries in step with the grid after earlier removals.
                picVoidArray=new JSONArray();
                for (imgBean item : imageAdapter.getData()) {
                    if (item.statu != -1) {
                        Map<String,Object> paramsRelease = new ArrayMap<>();
                        JSONObject picVoidObj = new JSONObject();
                        try {
                            picVoidObj.put("type","1");
                            picVoidObj.put("coverImg","");
                            picVoidObj.put("url",item.path);
                            picVoidArray.put(picVoidObj);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        circleBean.picVoid.add(new imagesBean("1",item.path));
                    }
                }
                break;
            case "releaseCircle":
                // Shows the server message and closes the screen.
                showToast(response.getString("msg"));
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (selected.size() > 0) {
                // Each picked file becomes its own upload request tagged "1001", so replies arrive
                // and extend the grid one picture at a time.
                for (LocalMedia media : selected) {
                    List<LocalMedia> single = new ArrayList<>();
                    single.add(media);
                    String path = MediaUtils.getValidImagePath(this, single);
                    switch (requestCode) {
                        case 1001:
                            File oldFile = new File(path);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), oldFile);
                            MultipartBody.Part file = MultipartBody.Part.createFormData("file", oldFile.getName(), requestBody);
                            Call<com.alibaba.fastjson.JSONObject> uploadCall = ApiClient.getInstance(this).getService().uploadFile(getToken(), file);
                            presenter.request("1001", uploadCall);
                            break;
                    }

                }
            }else{
                // Reached only when the result carries no picked media. Request 101 is the address
                // list started from onClick.
                if(requestCode == 101){
                    String address = (String) data.getSerializableExtra("addre");
                    // Missing coordinates default to 0.0. A null or empty address shows as blank
                    // text but is still stored as addressDetail.
                    double latitude = data.getDoubleExtra("la", 0);
                    double longitude = data.getDoubleExtra("lon", 0);
                    tvAddress.setText(EmptyUtils.isEmpty(address) ? "" : address);

                    // Stored now and sent with the next release call, not sent on its own.
                    requestParams.put("longitude",longitude);
                    requestParams.put("latitude",latitude);
                    requestParams.put("addressDetail",address);
                }
            }
        }

    }

    @OnClick({R.id.app_right,R.id.tv_add_address,R.id.tv_release})
    public void onClick(View view) {
        // The right title text opens the user's own circle list, the add-address text starts the
        // address picker with request 101, and release validates and sends the post.
        switch (view.getId()) {
            case R.id.app_right:
                startActivity(new Intent(this,MyCenterMyPostCircleListActivity.class));
                break;
            case R.id.tv_add_address:
                startActivityForResult(new Intent(this, AddressListActivity.class), 101);
                break;
            case R.id.tv_release:
                releaseCircle();
                break;
        }
    }
}
