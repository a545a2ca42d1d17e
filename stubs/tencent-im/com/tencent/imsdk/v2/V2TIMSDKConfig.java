// Stands in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMSDKConfig.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    /** The local stand-in writes no SDK log. */
    public void setLogLevel(int level) {
    }
}
