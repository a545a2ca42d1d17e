package app.ui.base;

import d.a.a.e_2;

/**
 * Callback contract for presenters. onResponse receives the caller's type tag and the parsed body.
 * onNetworkRetry covers failures and unusable replies.
 */
public interface ResponseView {
    void onNetworkRetry();
    void onResponse(String type, e_2 response);
}
