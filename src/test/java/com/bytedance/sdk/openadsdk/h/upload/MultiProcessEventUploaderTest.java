/*
 * Checks MultiProcessEventUploader against the static pending and flushed lists of
 * MultiProcessEventStore. upload serializes a report on the SDK thread pool into pending, and
 * flush moves pending entries into flushed. The one-argument upload stores the report's own JSON,
 * while the two-argument form stores a PendingEvent wrapper that PendingEvent.fromJson reads back.
 * setUp clears both lists, so index 0 is always this test's entry.
 */
package com.bytedance.sdk.openadsdk.h.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.h.params.JsonReport;
import com.bytedance.sdk.openadsdk.multipro.events.MultiProcessEventStore;
import com.bytedance.sdk.openadsdk.stats.ReportEvent;
import com.bytedance.sdk.openadsdk.utils.ThreadPool;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiProcessEventUploaderTest {
    private final MultiProcessEventUploader uploader = new MultiProcessEventUploader();
    private ReportEvent event;

    @Before
    public void setUp() {
        MultiProcessEventStore.pending.clear();
        MultiProcessEventStore.flushed.clear();
        // The report always yields {"name":"show"}; put's checked exception is rethrown unchecked
        // because toJson declares none.
        event = new ReportEvent(new JsonReport() {
            @Override
            public JSONObject toJson() {
                try {
                    return new JSONObject().put("name", "show");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** Waits for the tasks already on the SDK's one-thread pool. */
    private static void drainThreadPool() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ThreadPool.execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void uploadStoresTheRawReportAndFlushSendsIt() throws Exception {
        uploader.upload(event);
        drainThreadPool();
        // upload stores asynchronously, so pending is read only after the pool has drained.
        assertEquals("{\"name\":\"show\"}", MultiProcessEventStore.pending.get(0));

        // No drain follows flush, because the next lines expect the entries to have moved by the
        // time it returns.
        uploader.flush();
        assertTrue(MultiProcessEventStore.pending.isEmpty());
        assertEquals("{\"name\":\"show\"}", MultiProcessEventStore.flushed.get(0));
    }

    @Test
    public void uploadWithSyncArgumentStoresTheWrappedEvent() throws Exception {
        uploader.upload(event, false);
        drainThreadPool();

        // Parsing the stored string as a PendingEvent shows it is a wrapper with the report under
        // its event field.
        PendingEventUploader.PendingEvent stored =
                PendingEventUploader.PendingEvent.fromJson(MultiProcessEventStore.pending.get(0));
        assertEquals("show", stored.event.optString("name"));
    }
}
