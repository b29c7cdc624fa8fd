// Stand-in for Pangle (ad SDK): the stats reporter; keeps the last value reported under each name.
package com.bytedance.sdk.openadsdk.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatsReporter {
    private static final StatsReporter instance = new StatsReporter();

    public final Map<String, Integer> stats = new ConcurrentHashMap<String, Integer>();

    public static StatsReporter getInstance() {
        return instance;
    }

    public void report(String name, int value) {
        stats.put(name, value);
    }
}
