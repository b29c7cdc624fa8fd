// Stand-in for Pangle (ad SDK): an event an event logger can hold.
package com.bytedance.sdk.openadsdk.logging;

public interface Loggable {
    String getId();

    boolean isHighPriority();
}
