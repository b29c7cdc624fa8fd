// Stand-in for Pangle (ad SDK): the SDK's settings (extra report data, thread logging switch).
package com.bytedance.sdk.openadsdk.core;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();

    public String extraData;
    public boolean threadLogEnabled;

    public static SdkConfig getInstance() {
        return instance;
    }

    public String getExtraData() {
        return extraData;
    }

    public boolean isThreadLogEnabled() {
        return threadLogEnabled;
    }
}
