/*
 * Handles the result of a Firebase Remote Config fetch-and-activate. On success it turns the
 * ad_version_switch value into the stored Firebase remove-ads flag that
 * RemoteConfigHelper.shouldShowAds reads. Then, for installs older than one day, it schedules an
 * UpdateDialogRunnable two seconds later, which reads the same activity and config through this
 * listener's public fields. A failed fetch only logs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import shared.state.session.SessionStore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

//与java回调类似，服务器请求返回后，被激活的监听器方法,执行相应的结果处理.
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    /**
     * Kept public so UpdateDialogRunnable reads app_update_config from the same instance that was
     * just activated.
     */
    public final FirebaseRemoteConfig config;
    public final Activity activity;

    public FetchCompleteListener(Activity activity, FirebaseRemoteConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("firebaseRemote", "t2" + System.currentTimeMillis());
            // getResult unboxes the Boolean; the value is only logged and does not gate any step
            // below.
            boolean updated = task.getResult();
            Log.d("firebaseRemote", "Config params updated: " + updated);
            int localVersionCode = getVersionCode(activity);
            String adVersionConfig = config.getString("ad_version_switch");

            // Expects "version,flag", e.g. "120,0": builds 120 or newer get ads removed. A value
            // without both parts (empty or unset too) keeps ads on, and a non-numeric first part
            // throws NumberFormatException.
            String[] adVersionConfigList = adVersionConfig.split(",");
            Log.d("firebaseRemote", adVersionConfig + localVersionCode);
            if (adVersionConfigList.length > 1 && localVersionCode >= Integer.valueOf(adVersionConfigList[0])&&adVersionConfigList[1].equals("0")) {
                Log.d("firebaseRemote", "firebase = 0");
                PrefsManager.getInstance(activity).setFirebaseRemoveAds(true);
            } else {
                Log.d("firebaseRemote", "firebase = 1");
                PrefsManager.getInstance(activity).setFirebaseRemoveAds(false);
            }
            final long now_time = System.currentTimeMillis();
            SharedPreferences sp_app = PrefsManager.getInstance(activity).prefs;
            // An unset install time defaults to now, so the difference is 0 and no dialog is
            // scheduled.
            long first_install_millis = sp_app.getLong("first_install_millis", now_time);
            // DAY_IN_MILLIS is 86,400,000; an install time 25 hours ago gives 90,000,000, which
            // passes.
            boolean showUpdateDialog = now_time - first_install_millis > DateUtils.DAY_IN_MILLIS;
            if (showUpdateDialog) SessionStore.postDelayed(new UpdateDialogRunnable(this), 2000);
        } else {
            Log.d("firebaseRemote", "fetch Failed");
        }
    }

    /**
     * Falls back to 100 when the package lookup fails, so an ad_version_switch threshold above 100
     * then keeps ads on.
     */
    private int getVersionCode(Context context) {
        int versionCode = 100;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
