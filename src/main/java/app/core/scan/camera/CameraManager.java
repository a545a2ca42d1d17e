package app.core.scan.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * The scanner's framing rectangle: a centred square of three fifths of the screen width.
 */
public class CameraManager {

    private final Rect framingRect;

    public CameraManager(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int side = dm.widthPixels * 3 / 5;
        int left = (dm.widthPixels - side) / 2;
        int top = (dm.heightPixels - side) / 2;
        framingRect = new Rect(left, top, left + side, top + side);
    }

    public Rect getFramingRect() {
        return framingRect;
    }
}
