// Stand-in for Pangle (ad SDK): an event logger that keeps the events added to it.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.logging.Loggable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventLogger {
    public final List<Loggable> events = Collections.synchronizedList(new ArrayList<Loggable>());

    public void add(Loggable event) {
        events.add(event);
    }
}
