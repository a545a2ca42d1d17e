/*
 * Lets the user write a circle post with up to nine images, or edit an existing post when launched
 * with a positive "ids" extra; in edit mode the serialized "beans" extra fills the content box.
 * One ImageAdapter holds the image rows. Position 0 is an add placeholder that opens the gallery
 * picker with request code 188, any other position opens a one-image zoom preview, and a child
 * click removes that row. Picker results come back through onActivityResult. Views are fetched
 * through findCachedView, which memoizes findViewById in viewCache.
 */
package com.jalvimex.doctor.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;
import com.jalvimex.doctor.bean.imgBean;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;

import app.adapter.ImageAdapter;
import app.ui.base.ToastUtils;
import app.core.picker.PickerTheme;
import app.core.PreviewEvent;
import app.core.PreviewImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

/*
发布圈子
 */
public final class ReleaseActivity extends ToastUtils {
    /**
     * Created on the first findCachedView call and maps view IDs to views already found. A null
     * result is stored but looked up again next time, because get returns null for it as well.
     */
    public HashMap<Integer, View> viewCache;


    /**
     * Stays an empty instance for a new post and is replaced by the "beans" extra only when
     * circleId is above zero.
     */
    public MyCenterCircleInfo circleInfo = new MyCenterCircleInfo();
    public int circleId = 0;//编辑的帖子ID


    //1.初始化布局资源文件
    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before any findCachedView call, or findViewById returns null and the setText
        // calls below throw.
        setContentView(R.layout.activity_release);

        ((TextView)this.findCachedView(R.id.appTitle)).setText("发布圈子");
        ((TextView)this.findCachedView(R.id.appRight)).setText("我的圈子");
        ((TextView)this.findCachedView(R.id.appRight)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                startActivity(new Intent(ReleaseActivity.this, MyCircleActivity.class));
            }
        });
        // A missing extra gives 0, which keeps the screen in new-post mode.
        this.circleId = this.getIntent().getIntExtra("ids", 0);

        if (this.circleId> 0) {
            // Edit mode expects the caller to pass "beans" as well; without it circleInfo is null
            // and reading its content on the next line throws.
            this.circleInfo = (MyCenterCircleInfo)this.getIntent().getSerializableExtra("beans");
            ((EditText)this.findCachedView(R.id.et_content)).setText(circleInfo.content);


        }
    }


    //2.对应 initViews()
    @Override
    public void initExtra() {

        final ImageAdapter adapter = this.getImageAdapter();


        RecyclerView recycler = (RecyclerView)this.findCachedView(R.id.recycler);
        recycler.setAdapter(adapter);

        // Placeholder row with an empty path and type 1, added first so it sits at position 0,
        // which the click listener treats as the add button.
        imgBean addItem = new imgBean("",1);
        adapter.addData(addItem);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (position == 0) {
                    // 打开相册选择图片，结果在 onActivityResult 中以请求码 188 返回
                    PictureSelectionModel picker = PictureSelector.create(ReleaseActivity.this).openGallery(PictureMimeType.ofImage());
                    picker.imageEngine(PickerTheme.create());
                    picker.theme(R.style.picture_WeChat_style);
                    // Remaining picks are nine minus the current row count, placeholder included:
                    // with only the placeholder, 9 - 1 gives 8, and with three images added, 9 - 4
                    // gives 5.
                    picker.maxSelectNum(9 - getImageAdapter().getData().size());
                    picker.imageSpanCount(4);
                    picker.isCamera(true);
                    picker.isZoomAnim(true);
                    picker.isEnableCrop(false);
                    picker.isCompress(true);
                    picker.withAspectRatio(1, 1);
                    picker.isGif(false);
                    picker.minimumCompressSize(100);
                    picker.isPreviewImage(true);
                    picker.isCamera(true);
                    picker.forResult(188);
                } else {



                    // The loader is registered on every tap, before the preview builder starts, so
                    // the preview screen loads images through PreviewEvent.
                    ZoomMediaLoader.getInstance().init(new PreviewEvent());

                    List images = new ArrayList();
                    imgBean item = (imgBean)getImageAdapter().getData().get(position);
                    PreviewImage previewImage = new PreviewImage(item.path);
                    // The tile's on-screen rectangle is stored on the preview item so the zoom can
                    // start from where the image sits in the list.
                    Rect bounds = new Rect();
                    view.getGlobalVisibleRect(bounds);
                    previewImage.setBounds(bounds);
                    images.add(previewImage);

                    GPreviewBuilder preview = GPreviewBuilder.from(ReleaseActivity.this);
                    preview.setData(images);//参数为List类型
                    // Index 0 because the list holds only the tapped image.
                    preview.setCurrentIndex(0);
                    preview.setSingleFling(true);
                    preview.setDrag(true);
                    preview.setType(GPreviewBuilder.IndicatorType.Number);
                    preview.start();
                }

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Removes the row whose child view was clicked, from the same adapter the list
                // shows.
                getImageAdapter().remove(position);
            }
        });

    }

    //3.对应 initData();  //数据逻辑处理
        @Override
        public void initData() {

        }

    //4.对应 initListeners(); //监听点击等事件处理
    @Override
    public void initListener() {

    }

    /**
     * Created with the activity, so getImageAdapter never returns null and the recycler and every
     * listener share these rows.
     */
    public ImageAdapter imageAdapter = new ImageAdapter();

    public final ImageAdapter getImageAdapter() {
        return this.imageAdapter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            if (selectList.size() == 0) {
                return;
            }
            Iterator<LocalMedia> iterator = selectList.iterator();

            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();


            }
        }

    }

    //查找缓存的控件
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

}
