package app.core.picker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine the picture picker draws its thumbnails and previews with (Glide).
 */
public class PickerTheme implements ImageEngine {

    public static PickerTheme create() {
        return new PickerTheme();
    }

    @Override
    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    @Override
    public void loadImage(Context context, String url, ImageView view, SubsamplingScaleImageView longView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(view);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).centerCrop().into(view);
    }
}
