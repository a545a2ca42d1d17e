/*
 * A Serializable holder for one image URL and an integer type that defaults to zero.
 */
package app.gallery;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public ImageItem(String url) {
        this.url = url;
    }

    public ImageItem() {
    }
    public String url;
    public int   type = 0;
}
