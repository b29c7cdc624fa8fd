// Stand-in for Pangle (ad SDK): device facts for reports (network type, ROM, device id).
package com.bytedance.sdk.openadsdk.utils;

import android.os.Build;

import java.util.UUID;

public class SystemInfo {
    public static String networkType = "wifi";

    private static final String deviceId = UUID.randomUUID().toString();

    public static String getNetworkType() {
        return networkType;
    }

    public static String getRomInfo() {
        return Build.DISPLAY;
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
