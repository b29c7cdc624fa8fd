/*
 * Checks what ReportBuilder.toJson leaves in its JSONObject, run under Robolectric. setUp gives
 * the SDK core an application context, clears the config's extra data and resets the device
 * settings status. Each test then reads back the one value that survives as the last one put.
 */
package com.bytedance.sdk.openadsdk.h.params;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.AdSdkCore;
import com.bytedance.sdk.openadsdk.core.SdkConfig;

import lib.external.sdk.base.core.settings.DeviceSettings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stand-in decoders decode nothing, so every key toJson puts is "" and the last value put
 * under it is the one left.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportBuilderTest {

    @Before
    public void setUp() {
        // toJson needs this context to read the app info; the second test clears it to make toJson
        // return early.
        AdSdkCore.context = RuntimeEnvironment.getApplication();
        // These singletons keep their fields between tests, so each test starts from null extra
        // data and status 0.
        SdkConfig.getInstance().extraData = null;
        DeviceSettings.getInstance().status = 0;
    }

    @Test
    public void toJsonPutsDeviceInfoLast() throws Exception {
        DeviceSettings.getInstance().status = 3;

        JSONObject json = ReportBuilder.create().setAppId("app").toJson();

        // Since every key is the same, only one entry is left, and it is the device info object
        // put last, holding the status 3 set above.
        assertEquals(1, json.length());
        assertEquals(3, json.getJSONObject("").getInt(""));
    }

    @Test
    public void toJsonWithoutAppInfoKeepsTheLastValueSet() throws Exception {
        // With no context the app info cannot be read: toJson stops there and returns what it put.
        AdSdkCore.context = null;
        // The builder is kept so that later setters change the same instance before each new
        // toJson call.
        ReportBuilder<ReportBuilder> builder = ReportBuilder.create().setRetryCount(2);

        // Nothing optional after it is set: the retry count, always put, is the last value.
        assertEquals(2, builder.toJson().get(""));

        builder.setCountry("US");
        // The country becomes the last value put, so it is put after the retry count.
        assertEquals("US", builder.toJson().get(""));

        SdkConfig.getInstance().extraData = "extra";
        // Extra data replaces the country as the last value, so it comes later still.
        assertEquals("extra", builder.toJson().get(""));
    }
}
