/*
 * Converts JSON text to beans, or to lists of beans, and beans back to JSON, all through one
 * shared Gson instance.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to beans and back through Gson.
 */
public class GsonUtils {

    /**
     * Gson instances are thread-safe, so this one static instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        // The text must be a JSON array, or getAsJsonArray throws. Converting element by element
        // avoids the TypeToken that a List<T> would need, which a Class argument cannot express.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, type));
        }
        return list;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
