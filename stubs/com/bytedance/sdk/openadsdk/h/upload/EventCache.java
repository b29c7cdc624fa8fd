// Stand-in for Pangle (ad SDK): the cache of events waiting to be moved to an uploader.
package com.bytedance.sdk.openadsdk.h.upload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventCache {
    private static final EventCache instance = new EventCache();

    public final List<PendingEventUploader.PendingEvent> events =
            Collections.synchronizedList(new ArrayList<PendingEventUploader.PendingEvent>());

    public static EventCache getInstance() {
        return instance;
    }

    public List<PendingEventUploader.PendingEvent> getEvents() {
        synchronized (events) {
            return new ArrayList<PendingEventUploader.PendingEvent>(events);
        }
    }

    public void clear() {
        events.clear();
    }
}
