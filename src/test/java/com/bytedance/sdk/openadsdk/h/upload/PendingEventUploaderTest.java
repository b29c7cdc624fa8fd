/*
 * Tests PendingEventUploader, which wraps each report in a PendingEvent with a local id and hands
 * it to the core's event logger, or to the sync logger when sync is asked for. upload runs on the
 * SDK thread pool and is skipped when ReportGate refuses or the event is null. flush drains
 * EventCache into the event logger on the uploader's own executor, which shutdown stops. setUp
 * resets the gate, both loggers and the cache, and tearDown shuts each uploader down. PendingEvent
 * also round-trips through JSON, and fromJson refuses input that lacks either field.
 */
package com.bytedance.sdk.openadsdk.h.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.AdSdkCore;
import com.bytedance.sdk.openadsdk.core.report.ReportGate;
import com.bytedance.sdk.openadsdk.h.params.JsonReport;
import com.bytedance.sdk.openadsdk.stats.ReportEvent;
import com.bytedance.sdk.openadsdk.utils.ThreadPool;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingEventUploaderTest {
    private PendingEventUploader uploader;
    private JSONObject reportJson;
    private ReportEvent event;

    @Before
    public void setUp() throws Exception {
        // The gate is open by default; only the refusal test closes it.
        ReportGate.allowed = true;
        AdSdkCore.getEventLogger().events.clear();
        AdSdkCore.getSyncEventLogger().events.clear();
        EventCache.getInstance().clear();
        uploader = new PendingEventUploader();
        reportJson = new JSONObject().put("name", "show");
        event = new ReportEvent(new JsonReport() {
            @Override
            public JSONObject toJson() {
                // Returning the same instance lets assertSame prove that the wrapper holds this
                // object.
                return reportJson;
            }
        });
    }

    @After
    public void tearDown() {
        uploader.shutdown();
    }

    /** Waits for the tasks already on the SDK's one-thread pool. */
    private static void drainThreadPool() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ThreadPool.execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void uploadAddsTheWrappedReportToTheEventLogger() throws Exception {
        uploader.upload(event);
        drainThreadPool();

        assertEquals(1, AdSdkCore.getEventLogger().events.size());
        PendingEventUploader.PendingEvent pending =
                (PendingEventUploader.PendingEvent) AdSdkCore.getEventLogger().events.get(0);
        // The wrapper keeps the report's JSONObject itself under event.
        assertSame(reportJson, pending.event);
        // Each wrapped event gets a non-empty local id.
        assertFalse(pending.localId.isEmpty());
        assertTrue(AdSdkCore.getSyncEventLogger().events.isEmpty());
    }

    @Test
    public void syncUploadGoesToTheSyncLogger() throws Exception {
        uploader.upload(event, true);
        drainThreadPool();

        assertEquals(1, AdSdkCore.getSyncEventLogger().events.size());
        assertTrue(AdSdkCore.getEventLogger().events.isEmpty());
    }

    @Test
    public void uploadDoesNothingWhenRefusedOrNull() throws Exception {
        // The first call is made with the gate closed, and the gate is reopened at once so that
        // only the null check stops the second call.
        ReportGate.allowed = false;
        uploader.upload(event);
        ReportGate.allowed = true;
        uploader.upload(null);
        drainThreadPool();

        assertTrue(AdSdkCore.getEventLogger().events.isEmpty());
    }

    @Test
    public void flushHandsCachedEventsToTheEventLogger() throws Exception {
        PendingEventUploader.PendingEvent cached = new PendingEventUploader.PendingEvent("id", reportJson);
        EventCache.getInstance().events.add(cached);

        uploader.flush();
        // flush runs on the uploader's own executor, which no latch reaches, so the test polls
        // every 10 ms, up to 500 times (about 5 s), until the cache empties.
        for (int i = 0; i < 500 && !EventCache.getInstance().events.isEmpty(); i++) {
            Thread.sleep(10);
        }

        assertTrue(EventCache.getInstance().events.isEmpty());
        assertEquals(1, AdSdkCore.getEventLogger().events.size());
        // The cached object itself reaches the logger.
        assertSame(cached, AdSdkCore.getEventLogger().events.get(0));
    }

    @Test(expected = RejectedExecutionException.class)
    public void shutdownStopsTheExecutor() {
        uploader.shutdown();
        // After shutdown, flush's hand-off to the stopped executor throws
        // RejectedExecutionException.
        uploader.flush();
    }

    @Test
    public void pendingEventRoundTripsThroughJson() {
        String json = new PendingEventUploader.PendingEvent("id", reportJson).toJson();

        PendingEventUploader.PendingEvent back = PendingEventUploader.PendingEvent.fromJson(json);
        // The local id survives the round trip through toJson and fromJson.
        assertEquals("id", back.getId());
        assertEquals("show", back.event.optString("name"));
    }

    @Test
    public void fromJsonRefusesEmptyOrBrokenInput() {
        assertNull(PendingEventUploader.PendingEvent.fromJson(null));
        assertNull(PendingEventUploader.PendingEvent.fromJson(""));
        assertNull(PendingEventUploader.PendingEvent.fromJson("not json"));
        // A JSON object lacking event, or on the next line lacking localId, gives null, so both
        // fields are required.
        assertNull(PendingEventUploader.PendingEvent.fromJson("{\"localId\":\"id\"}"));
        assertNull(PendingEventUploader.PendingEvent.fromJson("{\"event\":{}}"));
    }
}
