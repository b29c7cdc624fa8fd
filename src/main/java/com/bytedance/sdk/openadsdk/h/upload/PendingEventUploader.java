/*
 * Queues report events for the SDK's event loggers. upload checks the event and ReportGate on the
 * caller's thread. Then, on a ThreadPool thread, it wraps the report in a PendingEvent with a
 * fresh UUID and adds it to the sync or regular logger. flush runs on a private single-thread
 * executor, so flushes never overlap; it moves EventCache's events to the regular logger and then
 * clears the cache. After shutdown, the executor rejects later flush calls.
 */
package com.bytedance.sdk.openadsdk.h.upload;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.logging.Loggable;
import com.bytedance.sdk.openadsdk.core.AdSdkCore;
import com.bytedance.sdk.openadsdk.core.report.ReportGate;
import com.bytedance.sdk.openadsdk.stats.ReportEvent;
import com.bytedance.sdk.openadsdk.h.params.JsonReport;
import com.bytedance.sdk.openadsdk.utils.ThreadPool;

import lib.component.sdk.base.thread.NamedRunnable;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class PendingEventUploader implements LogUploader {
    private final ExecutorService executor;

    private final EventCache eventCache;

    public PendingEventUploader(){
        executor = Executors.newSingleThreadExecutor();
        eventCache = EventCache.getInstance();
    }

    /**
     * Returns whatever uploader LogUploaderFactory supplies, which need not be a
     * PendingEventUploader.
     */
    public static LogUploader getInstance(){
        return LogUploaderFactory.getUploader();
    }

    @Override
    public void flush() {
       //异步操作
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 把 eventCache 里缓存的事件交给事件日志上传，然后清空 eventCache
                List<PendingEvent> pendingEventList = eventCache.getEvents();
                if (pendingEventList != null) {
                    for (PendingEvent pendingEvent : pendingEventList) {
                        AdSdkCore.getEventLogger().add(pendingEvent);
                    }
                }
                // The cache is cleared even when getEvents returned null.
                eventCache.clear();
            }
        });
    }

    @Override
    public void shutdown() {
        if (executor != null){
            executor.shutdownNow();
        }
    }

    @Override
    public void upload(ReportEvent event) {
        upload(event, false);
    }

    @Override
    public void upload(final ReportEvent event, final boolean sync) {
        // An event rejected by this check is dropped, not cached for later.
        if (event != null && ReportGate.isAllowed()){
            ThreadPool.execute(new NamedRunnable("uploadLogEvent") {
                @Override
                public void run() {
                    try {
                        JsonReport report = event.getReport();
                        PendingEvent pendingEvent = new PendingEvent(UUID.randomUUID().toString(), report.toJson());
                        // The sync flag only picks the logger; the add itself still runs on the
                        // pool thread, not on the caller's.
                        if (sync){
                            AdSdkCore.getSyncEventLogger().add(pendingEvent);
                            return;
                        }
                        AdSdkCore.getEventLogger().add(pendingEvent);
                    } catch (Throwable th){

                    }

                }
            });
        }
    }

    /**
     * Pairs a local id with the event JSON for the loggers. toJson and fromJson use the same two
     * keys, so a string produced by toJson parses back into a PendingEvent.
     */
    public static class PendingEvent implements Loggable {
        public final String localId;
        public final JSONObject event;
        public PendingEvent(String localId, JSONObject event) {
            this.localId = localId;
            this.event = event;
        }

        /**
         * Returns null for empty input, unparsable text, a missing or empty localId, or a missing
         * event object, and never throws.
         */
        public static PendingEvent fromJson(String json) {
            if (TextUtils.isEmpty(json))
                return null;
            try {
                JSONObject o = new JSONObject(json);
                String localId = o.optString("localId", null);
                JSONObject e = o.optJSONObject("event");
                if (!TextUtils.isEmpty(localId) && e != null)
                    return new PendingEvent(localId, e);
            } catch (Throwable ignore) {
            }
            return null;
        }

        @Override
        public String getId() {
            return localId;
        }

        /**
         * Returns null when either part is missing. A failing put is swallowed and leaves a
         * partial object.
         */
        public String toJson() {
            if (TextUtils.isEmpty(localId) || event == null)
                return null;
            JSONObject o = new JSONObject();
            try {
                o.put("localId", localId);
                o.put("event", event);
            } catch (Throwable ignore) {
            }
            return o.toString();
        }

        @Override
        public boolean isHighPriority() {
            return false;
        }
    }
}
