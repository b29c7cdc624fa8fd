// Stand-in for Pangle (ad SDK): an event to upload, carrying its report.
package com.bytedance.sdk.openadsdk.stats;

import com.bytedance.sdk.openadsdk.h.params.JsonReport;

public class ReportEvent {
    private final JsonReport report;

    public ReportEvent(JsonReport report) {
        this.report = report;
    }

    public JsonReport getReport() {
        return report;
    }
}
