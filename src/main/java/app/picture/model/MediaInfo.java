package app.picture.model;

/**
 * What a thumbnail load learned of the image: its name and the decoded size.
 */
public class MediaInfo {
    public String fileName;
    public int width;
    public int height;
}
