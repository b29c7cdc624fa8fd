/*
 * Forwards thread-count snapshots to the SDK statistics reporter when thread logging is enabled in
 * settings. The count is sent as stats_sdk_thread_num from a TaskExecutor task, and it is read
 * from the info object inside that task, not at callback time.
 */
package com.bytedance.sdk.openadsdk.h.threadlog;

import com.bytedance.sdk.openadsdk.core.AdSdkCore;
import com.bytedance.sdk.openadsdk.stats.StatsReporter;

import lib.component.sdk.base.thread.NamedRunnable;
import lib.component.sdk.base.thread.TaskExecutor;
import lib.component.sdk.base.thread.ThreadLogService;
import lib.component.sdk.base.thread.ThreadStats;

public class ThreadLogReporter implements ThreadLogService {
    @Override
    public void onThreadInfo(final ThreadStats.Info info) {
        if(AdSdkCore.getSettings().isThreadLogEnabled() && info != null) {
            info.getThreadCount();

            TaskExecutor.execute(new NamedRunnable("ReportThreadLogServiceImp") {
                @Override
                public void run() {
                    StatsReporter.getInstance().report("stats_sdk_thread_num", info.getThreadCount());
                }
            });
        }
    }
}
