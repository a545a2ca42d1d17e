package app.core.bean;

/**
 * A picked image: its path and its size in whole kilobytes.
 */
public class ImageItem {
    public String path;
    public int size;
}
