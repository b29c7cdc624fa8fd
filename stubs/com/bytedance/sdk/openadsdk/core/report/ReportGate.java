// Stand-in for Pangle (ad SDK): whether the SDK may report events; a test can close it.
package com.bytedance.sdk.openadsdk.core.report;

public class ReportGate {
    public static volatile boolean allowed = true;

    public static boolean isAllowed() {
        return allowed;
    }
}
