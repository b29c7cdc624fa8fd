// Stand-in for Pangle (ad SDK): gives the SDK's one log uploader.
package com.bytedance.sdk.openadsdk.h.upload;

public class LogUploaderFactory {
    private static LogUploader uploader;

    public static synchronized LogUploader getUploader() {
        if (uploader == null) {
            uploader = new PendingEventUploader();
        }
        return uploader;
    }
}
