/*
 * Stores report events in MultiProcessEventStore and builds the payload on a ThreadPool thread, so
 * callers return at once. upload(event) saves the report's raw JSON text. upload(event, sync)
 * wraps the report in a PendingEvent with a random UUID and passes the sync flag to the store.
 * flush delegates to the store, shutdown does nothing, and every failure, including a rejected
 * task, is swallowed without logging.
 */
package com.bytedance.sdk.openadsdk.h.upload;

import com.bytedance.sdk.openadsdk.stats.ReportEvent;
import com.bytedance.sdk.openadsdk.h.params.JsonReport;
import com.bytedance.sdk.openadsdk.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.multipro.events.MultiProcessEventStore;

import lib.component.sdk.base.thread.NamedRunnable;

import java.util.UUID;

public class MultiProcessEventUploader implements LogUploader {


    /**
     * The payload takes the PendingEvent form {"localId":..., "event":{...}}. Because a UUID
     * string is never empty, toJson yields null only if the report's JSON is null.
     */
    private String buildEventJson(ReportEvent event) throws Exception{
        JsonReport report = event.getReport();
        PendingEventUploader.PendingEvent pendingEvent = new PendingEventUploader.PendingEvent(UUID.randomUUID().toString(), report.toJson());
        return pendingEvent.toJson();
    }

    @Override
    public void flush() {
        MultiProcessEventStore.flush();
    }

    @Override
    public void shutdown() {
        //do nothing
    }

    @Override
    public void upload(final ReportEvent event) {
        //在异步线程组装并写入数据
        try {
            ThreadPool.execute(new NamedRunnable("uploadEvent") {
                @Override
                public void run() {
                    try {
                        JsonReport report = event.getReport();
                        MultiProcessEventStore.saveRawEvent(report.toJson().toString());
                    } catch (Throwable e) {

                    }
                }
            });
        } catch (Throwable ignore) {

        }
    }

    @Override
    public void upload(final ReportEvent event, final boolean sync) {
        //在异步线程组装并写入数据
        try {
            ThreadPool.execute(new NamedRunnable("uploadEvent") {
                @Override
                public void run() {
                    try {

                        String eventString = buildEventJson(event);
                        MultiProcessEventStore.saveEvent(eventString, sync);
                    } catch (Throwable e) {

                    }
                }
            });
        } catch (Throwable ignore) {

        }
    }
}
