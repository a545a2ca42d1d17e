/*
 * Decodes an image from a content URI on a new thread in two passes, first reading only its size
 * and then decoding a subsampled bitmap. It posts the result, or any exception, to the listener on
 * the main thread.
 */
package app.picture.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

import app.picture.listener.ImageLoadListener;
import app.picture.model.MediaInfo;

/**
 * Decodes a thumbnail of at most the given size off the main thread and hands it back on it.
 */
public class ImageLoader {

    public static void loadImage(Context context, Uri uri, String fileName, int maxWidth, int maxHeight,
                                 ImageLoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The bounds pass only fills outWidth and outHeight. Its stream is used up, so the
                // second pass opens a new one.
                options.inJustDecodeBounds = true;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                MediaInfo info = new MediaInfo();
                info.fileName = fileName;
                info.width = options.outWidth;
                info.height = options.outHeight;
                options.inJustDecodeBounds = false;
                // Takes the smaller of the two whole-number ratios, at least 1. For example, a
                // 4000×3000 image with a 200×200 limit gives min(20, 15) = 15, which the decoder
                // rounds down to a power of two, 8. A max of 0 throws ArithmeticException, which
                // reaches onFailure.
                options.inSampleSize = Math.max(1, Math.min(options.outWidth / maxWidth, options.outHeight / maxHeight));
                Bitmap bitmap;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                // errorMsg is always null and imgStr is the URI's string form. info holds the
                // original size, not the size of the decoded bitmap.
                main.post(() -> listener.onSuccess(bitmap, info, null, uri.toString()));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        }).start();
    }
}
