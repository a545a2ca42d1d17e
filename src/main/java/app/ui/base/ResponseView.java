/*
 * Network result callbacks with empty defaults, so implementers override only what they use.
 */
package app.ui.base;

import com.alibaba.fastjson.JSONObject;

public interface ResponseView {
    default void onNetworkRetry() { }
    default void onResponse(String type, JSONObject response) { }
}
