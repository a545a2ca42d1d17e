/*
 * Holds an image view's x and y position, width and height together with a big-image URL and a
 * thumbnail URL, as a Serializable value; toString prints every field.
 */
package app.gallery;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    public int imageViewY;
    public int imageViewX;
    public int imageViewWidth;
    public int imageViewHeight;
    public String bigImageUrl;
    public String thumbnailUrl;

    public void setBigImageUrl(String bigImageUrl) { this.bigImageUrl = bigImageUrl; }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "imageViewY=" + imageViewY +
                ", imageViewX=" + imageViewX +
                ", imageViewWidth=" + imageViewWidth +
                ", imageViewHeight=" + imageViewHeight +
                ", bigImageUrl='" + bigImageUrl + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                '}';
    }
}
