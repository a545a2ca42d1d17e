// Stands in for ZoomPreviewPicture's com.previewlibrary.loader.IZoomMediaLoader: the app's image loader that
// the preview screen draws its images with.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);

    void displayGifImage(Context context, String path, ImageView imageView);

    /** The preview screen stopped: loads for it may stop. */
    void onStop(Context context);

    /** The preview screen closed: cached images may go. */
    void clearMemory(Context context);
}
