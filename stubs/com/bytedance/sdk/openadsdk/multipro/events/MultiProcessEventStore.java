// Stand-in for Pangle (ad SDK): the store shared across processes; keeps saved events until a
// flush sends them on (a sync save sends at once).
package com.bytedance.sdk.openadsdk.multipro.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiProcessEventStore {
    public static final List<String> pending = Collections.synchronizedList(new ArrayList<String>());
    public static final List<String> flushed = Collections.synchronizedList(new ArrayList<String>());

    public static void saveRawEvent(String json) {
        pending.add(json);
    }

    public static void saveEvent(String json, boolean sync) {
        pending.add(json);
        if (sync) {
            flush();
        }
    }

    public static void flush() {
        synchronized (pending) {
            flushed.addAll(pending);
            pending.clear();
        }
    }
}
