package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;

import g.f.d.e0.i_2;
import g.f.d.e0.n;
import g.f.d.e0.o;
import g.f.d.e0.p.l;
import g.f.d.h_2;

public class RemoteConfigHelper {
    //fetch firebase remote config
    public static void fetchRemoteConfig(Activity activity) {
        // The fetch runs only for sources other than "google play" and "samsung". getUserFrom
        // defaults to "gp", so an unset source also triggers the fetch.
        if (!PrefsManager.getInstance(activity).getUserFrom().equals("google play")&&!PrefsManager.getInstance(activity).getUserFrom().equals("samsung")) {
            h_2 firebaseApp = h_2.c();
            firebaseApp.a();
            i_2 firebaseRemoteConfig = firebaseApp.d.a(o.class).c();
            n.b firebaseRemoteConfigSettings = new n.b();
            firebaseRemoteConfigSettings.a = 3600L;
            n firebaseRemoteConfigSetting = new n(firebaseRemoteConfigSettings, null);
            Tasks.call(firebaseRemoteConfig.c, new g.f.d.e0.a(firebaseRemoteConfig, firebaseRemoteConfigSetting));
            Log.d("firebaseRemote", "t1" + System.currentTimeMillis());
            // fetch the config, then activate the fetched values
            l fetchHandler = firebaseRemoteConfig.g_3;
            // Uses the stored "minimum_fetch_interval_in_seconds" value, falling back to l.j when
            // nothing is stored.
            long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", l.j);
            fetchHandler.f.b().continueWithTask(fetchHandler.c, new g.f.d.e0.p.d_2(fetchHandler, minimumFetchInterval))
                    .onSuccessTask(g.f.d.e0.b.a)
                    .onSuccessTask(firebaseRemoteConfig.c, new g.f.d.e0.c(firebaseRemoteConfig))
                    .addOnCompleteListener(activity, new FetchCompleteListener(activity, firebaseRemoteConfig));
        } else {
            // These sources never get remote ad removal. The flag is cleared so a value left by an
            // earlier fetch cannot keep suppressing ads.
            PrefsManager.getInstance(activity).setFirebaseRemoveAds(false);
        }
    }

    /**
     * Ads show only when all four flags are false, and any one of them suppresses ads. Missing
     * keys default to false, so a fresh install shows ads.
     */
    public static boolean shouldShowAds(Context context) {
        boolean isPremiumVersion = PrefsManager.getInstance(context).prefs.getBoolean("isPremiumUser", false);
        boolean isRemoveAdsForever = PrefsManager.getInstance(context).prefs.getBoolean("isRemoveAdsForever", false);
        boolean isRemoveAdsTemporary = PrefsManager.getInstance(context).isRemoveAdsTemporary();
        boolean isFirebaseRemoveAds = PrefsManager.getInstance(context).prefs.getBoolean("isFirebaseRemoveAds", false);
        return  !isPremiumVersion && !isRemoveAdsForever && !isRemoveAdsTemporary && !isFirebaseRemoveAds;
    }

    /**
     * This is an exact, case-sensitive match. The "gp" default of getUserFrom is not in the list,
     * so an unset source returns false.
     */
    public static boolean isTrustedSource(Context context) {
        String userFrom = PrefsManager.getInstance(context).getUserFrom();
        return userFrom.equals("google play") || userFrom.equals("samsung") || userFrom.equals("xiaomi") ||
                userFrom.equals("oppo") || userFrom.equals("vivo") || userFrom.equals("amazon") || userFrom.equals("admobsupport");
    }
}
