// Stand-in for Pangle (ad SDK): loads an app-open ad; the listener answers on the main thread with
// the ad's view, or with an error when a test sets failLoad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTAdNative {
    public static boolean failLoad;

    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadAppOpenAd(final AppOpenAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failLoad) {
                    listener.onError(-1, "no fill");
                } else {
                    listener.onAdLoaded(new View(context));
                }
            }
        });
    }

    public interface AppOpenAdListener {
        void onAdLoaded(View adView);

        void onError(int code, String message);
    }
}
