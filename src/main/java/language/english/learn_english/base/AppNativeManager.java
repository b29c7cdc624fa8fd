package language.english.learn_english.base;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * App-open ads from Pangle: loads one ad and keeps its view for OpenAdDialog.
 */
public class AppNativeManager {
    public View adView;
    public boolean isAdShowing;

    public void loadTTAdNative(Activity activity) {
        // An ad view is shown once; until the next one loads there is none to show.
        adView = null;
        new TTAdNative(activity).loadAppOpenAd(new TTAdNative.AppOpenAdListener() {
            @Override
            public void onAdLoaded(View view) {
                Log.d("AppNativeManager", "onAdLoaded");
                adView = view;
            }

            @Override
            public void onError(int code, String message) {
                Log.d("AppNativeManager", "onError " + code + " " + message);
            }
        });
    }
}
