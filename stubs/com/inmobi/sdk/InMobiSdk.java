// Stand-in for InMobi's InMobiSdk: initialising answers on the main thread with no error.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class InMobiSdk {
    public static void init(Context context, String accountId, JSONObject consentObject, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always succeeds here, ignoring the account ID and consent, unlike InMobi, which
                // can report an initialisation error.
                listener.onInitializationComplete(null);
            }
        });
    }
}
