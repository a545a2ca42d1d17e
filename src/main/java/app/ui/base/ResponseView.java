package app.ui.base;

import com.alibaba.fastjson.JSONObject;

/**
 * Callback contract for presenters. onResponse receives the caller's type tag and the parsed body.
 * onNetworkRetry covers failures and unusable replies.
 */
public interface ResponseView {
    default void onNetworkRetry() { onError(); }
    default void onResponse(String type, JSONObject response) { onSuccess(type, response); }

    /** A view may implement these instead; the two above, which the presenters call, forward to them. */
    default void onError() { }

    default void onSuccess(String type, JSONObject response) { }
}
