/*
 * Serves as the preview library's image loader through Glide. It puts stills and GIFs into the
 * given view, pauses the context's requests and clears Glide's memory cache when the library asks.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * The image loader of the preview screen, through Glide.
 */
public class PreviewEvent implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void displayGifImage(Context context, String path, ImageView imageView) {
        // asGif decodes the path as an animated GIF instead of a still frame.
        Glide.with(context).asGif().load(path).into(imageView);
    }

    @Override
    public void onStop(Context context) {
        // Pauses the Glide requests tied to this context.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
