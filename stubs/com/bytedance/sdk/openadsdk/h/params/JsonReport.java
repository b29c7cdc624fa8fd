// Stand-in for Pangle (ad SDK): a report that turns into JSON.
package com.bytedance.sdk.openadsdk.h.params;

import org.json.JSONObject;

public interface JsonReport {
    JSONObject toJson();
}
