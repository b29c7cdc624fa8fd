/*
 * Checks that ThreadLogReporter records the thread count in the shared StatsReporter map only when
 * SdkConfig enables thread logging and an info object is given. onThreadInfo hands its work to
 * TaskExecutor. Each test therefore queues a latch task behind that work and waits for it before
 * reading the map, which setUp clears.
 */
package com.bytedance.sdk.openadsdk.h.threadlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.stats.StatsReporter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lib.component.sdk.base.thread.TaskExecutor;
import lib.component.sdk.base.thread.ThreadStats;

import org.junit.Before;
import org.junit.Test;

public class ThreadLogReporterTest {
    private final ThreadLogReporter reporter = new ThreadLogReporter();

    @Before
    public void setUp() {
        StatsReporter.getInstance().stats.clear();
    }

    /** Waits for the tasks already on the one-thread task executor. */
    private static void drainTaskExecutor() throws InterruptedException {
        // The executor runs one task at a time, so this countdown runs only after every reporting
        // task queued before it.
        CountDownLatch latch = new CountDownLatch(1);
        TaskExecutor.execute(latch::countDown);
        // The 5-second bound makes a stuck executor fail the test instead of hanging it.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void reportsTheThreadCountWhenEnabled() throws Exception {
        SdkConfig.getInstance().threadLogEnabled = true;
        ThreadStats.Info info = new ThreadStats.Info();

        reporter.onThreadInfo(info);
        drainTaskExecutor();

        // The key stats_sdk_thread_num must hold the count boxed from the same info object that
        // was passed in.
        assertEquals(Integer.valueOf(info.getThreadCount()),
                StatsReporter.getInstance().stats.get("stats_sdk_thread_num"));
    }

    @Test
    public void reportsNothingWhenDisabledOrWithoutInfo() throws Exception {
        SdkConfig.getInstance().threadLogEnabled = false;
        reporter.onThreadInfo(new ThreadStats.Info());
        // Logging is switched back on before the null call, so only the null check can keep that
        // call from reporting.
        SdkConfig.getInstance().threadLogEnabled = true;
        reporter.onThreadInfo(null);
        drainTaskExecutor();

        assertTrue(StatsReporter.getInstance().stats.isEmpty());
    }
}
