package app.lib.common.core;

/** Result of setting the own IM profile: 0 and a message on success, else the SDK's code and message. */
public interface ProfileCallback {
    void onResult(int code, String message);
}
