/*
 * Holds a picked media file's path, file name, MIME type and checked flag, exposed through getters
 * only.
 */
package app.picture.model;

/**
 * A picked media file.
 */
public class LocalMedia {
    private String path;
    private String fileName;
    private String mimeType;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isChecked() {
        return checked;
    }
}
