/*
 * Reports a file's size in bytes through one shared instance reached with getInstance.
 */
package app.core;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public FileUtils() {
    }

    public static FileUtils getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The instance is created when the holder class is first used; the public constructor still
     * allows other instances.
     */
    public static class SingletonHolder {
        public static FileUtils instance = new FileUtils();

        public static FileUtils getInstance() {
            return instance;
        }
    }

    public long getFileSize(Context context, String filePath) {
        File file = new File(filePath);
        // The context is not used, and File.length returns 0 for a missing path.
        return file.length();
    }
}
