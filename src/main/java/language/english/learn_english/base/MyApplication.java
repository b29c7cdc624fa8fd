package language.english.learn_english.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.sdk.AppLovinSdk;
import com.inmobi.sdk.InMobiSdk;

import app.ads.AppLovinInitListener;
import app.ads.InMobiInitListener;
import app.ads.PrefsManager;

/**
 * Starts the ad SDKs and records the first run's time, which the update prompt waits a day after.
 */
public class MyApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;

        AppLovinSdk.initializeSdk(this, new AppLovinInitListener());
        InMobiSdk.init(this, "YOUR_INMOBI_ACCOUNT_ID", null, InMobiInitListener.INSTANCE);

        // Written once, so later starts keep the time of the first one.
        SharedPreferences prefs = PrefsManager.getInstance(this).prefs;
        if (!prefs.contains("first_install_millis")) {
            prefs.edit().putLong("first_install_millis", System.currentTimeMillis()).commit();
        }
    }
}
