package app.core;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import app.core.picker.PickerTheme;

/**
 * Opens the picture picker on the gallery's images; the picked ones come back to the activity's
 * onActivityResult under the request code (read them with PictureSelector.obtainMultipleResult).
 */
public class ImagePicker {

    public static void open(Activity activity, int maxCount, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PickerTheme.create())
                .maxSelectNum(maxCount)
                .forResult(requestCode);
    }
}
