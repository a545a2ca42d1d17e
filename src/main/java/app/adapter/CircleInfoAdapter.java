/*
 * Binds the user's own circle posts: time, text, an optional address, a review status with a
 * coloured label and action buttons, and a nine-grid of media parsed from the JSON picVoid field.
 * Tapping a grid cell plays a lone .mp4 through PictureSelector. For any other media, the tap
 * opens a zoomable preview of all URLs at the tapped index. Taps on the delete view are reported
 * to the adapter's child click listener.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.Utils.gridView.NineGridTestLayout;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;
import com.jalvimex.doctor.bean.imagesBean;

import app.core.EmptyUtils;
import app.core.PreviewEvent;
import app.core.PreviewImage;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.util.ArrayList;
import java.util.List;

public class CircleInfoAdapter extends BaseQuickAdapter<MyCenterCircleInfo, BaseViewHolder> {

    public CircleInfoAdapter() {
        super(R.layout.item_circle_info);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCenterCircleInfo item) {
        NineGridTestLayout layout = helper.getView(R.id.layout_nine_grid);
        // Registers delete as a child click, so its taps reach the adapter's
        // OnItemChildClickListener with the row position. The same view shows a delete or an edit
        // label depending on status.
        helper.addOnClickListener(R.id.delete);
        if (EmptyUtils.isNotEmpty(item)) {

            helper.setText(R.id.text_time, EmptyUtils.isEmpty(item.createTime) ? "" : item.createTime);
            helper.setText(R.id.content, EmptyUtils.isEmpty(item.content) ? "" : item.content);

            if (!TextUtils.isEmpty(item.addressDetail)) {
                helper.setText(R.id.tv_address, item.addressDetail);
                helper.setVisible(R.id.tv_address, true);

            } else {
                // GONE rather than INVISIBLE, so the row collapses when there is no address.
                helper.setGone(R.id.tv_address, false);

            }

            // The reason is reset for every row, so a recycled row from a failed post shows no
            // stale reason; only status 3 turns it back on.
            helper.setText(R.id.reason, "");
            helper.setGone(R.id.reason, false);


            // Only statuses 1, 2 and 3 set the label and buttons; other values change neither.
            if (EmptyUtils.isNotEmpty(item.status)) {

                if (item.status == 1) {
                    helper.setText(R.id.item_status, "审核中");
                    // While a post is under review the delete view is hidden, because setGone with
                    // false makes it GONE.
                    helper.setGone(R.id.delete, false);
                    helper.setTextColor(R.id.item_status, Color.parseColor("#FAD406"));
                    helper.setGone(R.id.edit, true);


                } else if (item.status == 2) {
                    helper.setText(R.id.item_status, "审核成功");
                    // An approved post shows this view with a delete label, while a failed post
                    // reuses it with an edit label.
                    helper.setText(R.id.delete, "删除");
                    helper.setVisible(R.id.delete, true);
                    helper.setTextColor(R.id.item_status, Color.parseColor("#23C694"));
                    helper.setVisible(R.id.edit, true);


                } else if (item.status == 3) {
                    helper.setText(R.id.item_status, "审核失败");
                    helper.setVisible(R.id.delete, true);
                    helper.setText(R.id.delete, "编辑");


                    helper.setTextColor(R.id.item_status, Color.parseColor("#FF1A1A"));
                    helper.setVisible(R.id.edit, true);
                    helper.setText(R.id.reason, "失败原因:"+item.reason);
                    helper.setGone(R.id.reason, true);
                }
            }


        }
        // A post without media shows no grid, also in a row that showed another post's images.
        layout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.picVoid)) {
            List<String> urls = new ArrayList<>();
            // picVoid holds a JSON array of objects with a url field. For example,
            // [{"url":"a.jpg"},{"url":"b.mp4"}] yields urls [a.jpg, b.mp4].
            List<imagesBean> images = JSON.parseArray(item.picVoid, imagesBean.class);
            for (imagesBean image : images) {
                urls.add(image.url);
            }


            // An empty JSON array leaves the grid hidden.
            layout.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);

            layout.setUrlList(urls);

            layout.setOnImageLoaderListener(new NineGridTestLayout.OnImageLoaderListener() {
                @Override
                public void onImagesLoaded(int index, List<String> urlList, List<View> imageViewList) {
                    List<PreviewImage> previews = new ArrayList<>();


                    // a single video is played instead of being shown in the image preview
                    if (urlList.size() == 1 && urlList.get(0).indexOf(".mp4")!=-1) {

                        // Hands the URL to PictureSelector's external video player instead of the
                        // image preview.
                        PictureSelector.create((Activity) mContext).externalPictureVideo(urlList.get(0));
                    }else {

                        // Each URL gets a preview entry carrying the on-screen bounds of its grid
                        // cell, which the preview uses for its opening and closing animation.
                        for (int i = 0; i < urlList.size(); i++) {
                            Rect rect = new Rect();
                            PreviewImage preview = new PreviewImage(urlList.get(i));
                            // Entries past index 8 take cell 8's bounds, so imageViewList is only
                            // read at indices 0 to 8. For example, the eleventh URL (i = 10) gets
                            // cell 8's rectangle.
                            if (i > 8) {
                                imageViewList.get(8).getGlobalVisibleRect(rect);
                            } else {
                                imageViewList.get(i).getGlobalVisibleRect(rect);
                            }
                            preview.setBounds(rect);
                            previews.add(preview);
                        }
                        // The preview library's loader is set before every launch, so it has a
                        // PreviewEvent to load images with.
                        ZoomMediaLoader.getInstance().init(new PreviewEvent());
                        GPreviewBuilder previewBuilder = GPreviewBuilder.from((Activity) mContext);
                        previewBuilder.setData(previews);
                        // The preview opens at the tapped cell, with a numeric position indicator,
                        // single-fling paging and drag enabled.
                        previewBuilder.setCurrentIndex(index);
                        previewBuilder.setSingleFling(true);
                        previewBuilder.setDrag(true);
                        previewBuilder.setType(GPreviewBuilder.IndicatorType.Number);
                        previewBuilder.start();


                    }


                }

            });
        }


    }

}
