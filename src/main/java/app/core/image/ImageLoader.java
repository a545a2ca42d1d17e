/*
 * Loads images into views through Glide, tied to the given context's lifecycle, in four ways: as
 * is, fitted, cropped, or from a resource id.
 */
package app.core.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadPreview(Context context, ImageView view, String url) {
        // fitCenter scales the whole image to fit inside the view without cutting anything.
        Glide.with(context).load(url).fitCenter().into(view);
    }

    public static void loadThumbnail(Context context, ImageView view, String url) {
        // centerCrop fills the view and cuts off what overflows, which suits square thumbnails.
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void loadResource(Context context, ImageView view, int resId) {
        Glide.with(context).load(resId).into(view);
    }
}
