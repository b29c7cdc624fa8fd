// Stand-in for Pangle (ad SDK): the SDK's background pool; runs tasks in order on one thread.
package com.bytedance.sdk.openadsdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
