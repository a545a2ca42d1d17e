/*
 * A nine-grid image layout that loads each cell through ImageLoader. It records every displayed
 * view in the inherited imageViews list. On a tap, it hands that list, with the URL list, to an
 * OnImageLoaderListener.
 */
package com.jalvimex.doctor.Utils.gridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.core.grid.NineGridImageView;
import app.core.grid.NineGridView;
import app.core.image.ImageLoader;

import java.util.List;

public class NineGridTestLayout extends NineGridView {
    public interface OnImageLoaderListener{
        void onImagesLoaded(int size,List<String> urlList,List<View> imageViews);
    }

    public OnImageLoaderListener imageLoaderListener;

    public Context context;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    @Override
    public void displayImage(NineGridImageView imageView, String url) {
        imageViews.add(imageView);
        ImageLoader.loadImage(context,imageView,url);
    }

    @Override
    public boolean displayOneImage(NineGridImageView imageView, String url, int index) {
        imageViews.add(imageView);
        int dw=imageView.getWidth();
        int dh=imageView.getHeight();
        // The index argument serves as the base width. With index 300, a 100x400 cell (tall) gives
        // 150x250 and a 200x100 cell (wide) gives 200x133. A 100x150 cell gives width 300 and
        // height 150*300/2/100 = 225.
        int reqWidth = index;
        int reqHeight = 0;
        if (dh > dw * 3) {
            // 长图
            reqWidth = reqWidth / 2;
            reqHeight = reqWidth * 5 / 3;
        } else if (dh < dw) {
            // 宽图，宽：高=3：2
            reqWidth = reqWidth * 2 / 3;
            reqHeight = reqWidth * 2 / 3;
        } else {
            reqHeight = dh * reqWidth / 2 / dw;
        }

        setOneImageLayoutParams(imageView,reqWidth,reqHeight,url);
        return false;
    }

    @Override
    public void onClickImage(int size, String url, List<String> list) {
        // The tapped URL is not forwarded; the listener gets the count, the whole URL list and all
        // views collected so far.
        if(imageLoaderListener!=null)imageLoaderListener.onImagesLoaded(size,list,imageViews);
    }

    public void setOnImageLoaderListener(OnImageLoaderListener imageLoaderListener) {
        this.imageLoaderListener = imageLoaderListener;
    }

}
