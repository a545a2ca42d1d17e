/*
 * Receives the outcome of app.picture.util.ImageLoader's thumbnail decode, always on the main
 * thread.
 */
package app.picture.listener;

import android.graphics.Bitmap;

import app.picture.model.MediaInfo;

/**
 * Result of a thumbnail load.
 */
public interface ImageLoadListener {
    void onSuccess(Bitmap resource, MediaInfo info, String errorMsg, String imgStr);

    void onFailure(Exception throwable);
}
