/*
 * Decides emptiness for several kinds of object in one call. Null, a zero-length String, a
 * zero-length array of any element type, an empty Collection or Map, and an empty platform sparse
 * array all count as empty. Any other non-null object counts as non-empty.
 */
package app.core;

import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判断是否为空
 */
public class EmptyUtils {

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 判断对象是否为空(支持对String，Array，List等判空处理)
     *
     * @param obj 对象
     * @return 是否为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        // Only String is tested, and only by length: " " is not empty, and a StringBuilder or
        // other CharSequence never counts as empty here.
        if (obj instanceof String && obj.toString().length() == 0) {
            return true;
        }
        // Array.getLength works through reflection, so primitive arrays such as int[] are covered
        // too.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        }
        //SparseLongArray 需要系统版本 API 18 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
                return true;
            }
        }
        return false;
    }
}
