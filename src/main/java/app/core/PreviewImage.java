package app.core;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image of a preview: its URL and the on-screen rectangle of the thumbnail it opens from.
 */
public class PreviewImage implements IThumbViewInfo {

    private final String url;
    private Rect bounds;

    public PreviewImage(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
