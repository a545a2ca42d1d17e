// Stands in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMSDKListener: the server's notices to the app.
// There is no IM server here, so none of them comes.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
