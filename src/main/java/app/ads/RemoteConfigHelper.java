/*
 * Gates ad display on flags stored in PrefsManager. fetchRemoteConfig starts a Firebase Remote
 * Config fetch for users whose source is neither 'google play' nor 'samsung' and hands the result
 * to FetchCompleteListener, which sets the Firebase remove-ads flag; for those two sources the
 * flag is cleared instead. shouldShowAds combines that flag with the premium and remove-ads flags.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigHelper {
    //fetch firebase remote config
    public static void fetchRemoteConfig(Activity activity) {
        if (!PrefsManager.getInstance(activity).getUserFrom().equals("google play")&&!PrefsManager.getInstance(activity).getUserFrom().equals("samsung")) {
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .build();
            firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);
            Log.d("firebaseRemote", "t1" + System.currentTimeMillis());
            // fetch the config, then activate the fetched values
            firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(activity, new FetchCompleteListener(activity, firebaseRemoteConfig));
        } else {
            PrefsManager.getInstance(activity).setFirebaseRemoveAds(false);
        }
    }

    public static boolean shouldShowAds(Context context) {
        boolean isPremiumVersion = PrefsManager.getInstance(context).prefs.getBoolean("isPremiumUser", false);
        boolean isRemoveAdsForever = PrefsManager.getInstance(context).prefs.getBoolean("isRemoveAdsForever", false);
        boolean isRemoveAdsTemporary = PrefsManager.getInstance(context).isRemoveAdsTemporary();
        boolean isFirebaseRemoveAds = PrefsManager.getInstance(context).prefs.getBoolean("isFirebaseRemoveAds", false);
        // Ads show only when all four flags are false; any one set, for example a Firebase
        // remove-ads of true, hides them.
        return  !isPremiumVersion && !isRemoveAdsForever && !isRemoveAdsTemporary && !isFirebaseRemoveAds;
    }

    public static boolean isTrustedSource(Context context) {
        String userFrom = PrefsManager.getInstance(context).getUserFrom();
        // A plain string match against seven source names; 'gp', the default source, is not among
        // them.
        return userFrom.equals("google play") || userFrom.equals("samsung") || userFrom.equals("xiaomi") ||
                userFrom.equals("oppo") || userFrom.equals("vivo") || userFrom.equals("amazon") || userFrom.equals("admobsupport");
    }
}
