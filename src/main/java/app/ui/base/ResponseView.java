package app.ui.base;

import com.alibaba.fastjson.JSONObject;

/**
 * Callback contract for presenters. onResponse receives the caller's type tag and the parsed body.
 * onNetworkRetry covers failures and unusable replies.
 */
public interface ResponseView {
    default void onNetworkRetry() { onError(); }
    default void onResponse(String type, JSONObject response) { onSuccess(type, response); }

    /** The names that half of the views implement; the presenters call the two above. */
    default void onError() { }

    default void onSuccess(String type, JSONObject response) { }
}
