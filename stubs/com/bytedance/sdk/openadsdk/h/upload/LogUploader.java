// Stand-in for Pangle (ad SDK): an uploader of report events.
package com.bytedance.sdk.openadsdk.h.upload;

import com.bytedance.sdk.openadsdk.stats.ReportEvent;

public interface LogUploader {
    void flush();

    void shutdown();

    void upload(ReportEvent event);

    void upload(ReportEvent event, boolean sync);
}
