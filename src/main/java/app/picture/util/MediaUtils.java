/*
 * Classifies media: video and GIF by MIME type, and remote paths by their scheme.
 */
package app.picture.util;

/**
 * Kinds of media by MIME type or path.
 */
public class MediaUtils {

    public static boolean isVideo(String mimeType) {
        // Any type that begins with "video", such as video/mp4, counts; null gives false.
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isGif(String mimeType) {
        return "image/gif".equals(mimeType);
    }

    public static boolean isUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
