package common.frame.app.auth;

import com.alibaba.fastjson.JSONObject;

/** What LoginPresenter reports: the server's reply to a login (any code), or a failed request. */
public interface LoginView {
    void onError();

    void onSuccess(String type, JSONObject response);
}
