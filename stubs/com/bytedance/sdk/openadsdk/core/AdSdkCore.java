// Stand-in for Pangle (ad SDK): the SDK's core, giving its context, settings and event loggers.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class AdSdkCore {
    public static Context context;

    private static final EventLogger eventLogger = new EventLogger();
    private static final EventLogger syncEventLogger = new EventLogger();

    public static Context getContext() {
        return context;
    }

    public static SdkConfig getSettings() {
        return SdkConfig.getInstance();
    }

    public static EventLogger getEventLogger() {
        return eventLogger;
    }

    public static EventLogger getSyncEventLogger() {
        return syncEventLogger;
    }
}
