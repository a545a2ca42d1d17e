/*
 * Reads a text asset into one string through the context's AssetManager, using the platform
 * default charset.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {

    public static String readAssetFile(String fileName,Context context) {

        StringBuilder stringBuilder = new StringBuilder();

        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(assetManager.open(fileName)));

            String nextLine;
            while ((nextLine = reader.readLine()) != null) {
                // readLine strips each line terminator and none is appended, so "a\nb" comes back
                // as "ab".
                stringBuilder.append(nextLine);
            }
        } catch (IOException e) {
            // On IOException, including a missing file, only the stack trace is printed and the
            // text read so far is returned, possibly the empty string.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
