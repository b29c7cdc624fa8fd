/*
 * Decides, after a remote config fetch, whether to show an update prompt, and shows it. It splits
 * app_update_config into remote version, remind limit, force flag, download URL and channel flag,
 * then applies four gates in order: remote version above the installed one, remind count below the
 * limit, force flag not '0', and channel matching the stored installer. The remind count and the
 * remote version it belongs to live in PrefsManager and are updated here, so each new remote
 * version gets a fresh count.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.dialog.UpdateDialog;

//弹窗逻辑
public class UpdateDialogRunnable implements Runnable {
    /**
     * Source of the activity and of the already-activated remote config.
     */
    public final FetchCompleteListener owner;

    public UpdateDialogRunnable(FetchCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The activity may have closed during the delay; no dialog can show on it then.
        if (owner.activity.isFinishing() || owner.activity.isDestroyed()) return;
        Context context = owner.activity;
        FirebaseRemoteConfig firebaseRemoteConfig = owner.config;
        String appUpdateConfig = firebaseRemoteConfig.getString("app_update_config");
        //远程版本号，提醒次数上限，强制标志，下载地址，渠道标志
        String[] appUpdateConfigList = appUpdateConfig.split(",");
        // An empty, unset or shorter value prompts for nothing.
        if (appUpdateConfigList.length < 5) return;
        String updateLog = firebaseRemoteConfig.getString("app_update_log");

        String remoteVersionCode = appUpdateConfigList[0];
        String remindTimeConfig = appUpdateConfigList[1];
        String forceFlag = appUpdateConfigList[2];
        String apkUrl = appUpdateConfigList[3];
        String channelFlag = appUpdateConfigList[4];

        // Parsed without a guard, so a non-numeric first part throws NumberFormatException before
        // any prompt.
        int remoteVersionCodeInt = Integer.parseInt(remoteVersionCode);
        // 本地app versionCode
        long localVersionCodeLong = 0;
        int localVersionCode = 0;
        // Below API 28 the int versionCode field is read; from 28 on getLongVersionCode is read
        // and narrowed to int. If the lookup throws, the local version stays 0, so any positive
        // remote version passes the version gate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(
                        context.getPackageName(), 0);
                localVersionCodeLong = info.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            localVersionCode = (int) localVersionCodeLong;
        } else {
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(
                        context.getPackageName(), 0);
                localVersionCodeLong = info.getLongVersionCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            localVersionCode = (int) localVersionCodeLong;
        }
        //版本号判断
        boolean isRemindVersionPass = false;
        // For config '130,3,1,url,0' and an installed version 120, 130 > 120 passes; an equal
        // version does not.
        if (remoteVersionCodeInt > localVersionCode) {
            isRemindVersionPass = true;
            Log.d("tag", "isRemindVersionPass:true");
        } else {
            isRemindVersionPass = false;
            Log.d("tag", "isRemindVersionPass:false");
        }
        //提醒次数判断
        boolean isRemindTimesPass = false;
        if (isRemindVersionPass) {
            // The limit counts only against the stored remote version, default '1'. When the
            // remote version changes, the count resets to 0 and the new version is stored, so this
            // gate passes.
            if (remoteVersionCode.equals(PrefsManager.getInstance(context).prefs.getString("versionRemote", "1"))) {
                // Example: limit 3 with 2 earlier prompts passes; after the third prompt 3 > 3
                // fails and prompting stops for that version.
                if (Integer.parseInt(remindTimeConfig) > PrefsManager.getInstance(context).getRemindTimes()) {
                    isRemindTimesPass = true;
                    Log.d("tag", "isRemindTimesPass:true");
                } else {
                    isRemindTimesPass = false;
                    Log.d("tag", "isRemindTimesPass:false");
                }
            } else {
                PrefsManager.getInstance(context).prefs.edit().putInt("remindTimes", 0).commit();
                PrefsManager.getInstance(context).prefs.edit().putString("versionRemote", remoteVersionCode).commit();
                isRemindTimesPass = true;
            }
        }
        //强制展示判断,0代表不展示
        boolean isForceToShowPass = false;
        if (isRemindTimesPass) {
            // Any value other than '0' passes; '2' also hides the cancel button further down.
            if (forceFlag.equals("0")) {
                isForceToShowPass = false;
                Log.d("tag", "isForceToShowPass:false");
            } else {
                isForceToShowPass = true;
                Log.d("tag", "isForceToShowPass:true");
            }
        }
        //渠道判断，0代表全部，1仅限gp渠道，其他值排除gp渠道
        boolean isChannelPass = true;
        if (isForceToShowPass) {
            if (!channelFlag.equals("0")) {
                if (channelFlag.equals("1")) {
                    // The installer is compared with 'gp'; its default 'not set' counts as not gp.
                    if (PrefsManager.getInstance(context).getInstaller().equals("gp")) {
                        isChannelPass = true;
                        Log.d("tag", "isChannelPass:true");
                    } else {
                        isChannelPass = false;
                        Log.d("tag", "isChannelPass:false");
                    }
                } else {
                    if (!PrefsManager.getInstance(context).getInstaller().equals("gp")) {
                        isChannelPass = true;
                        Log.d("tag", "isChannelPass:true");
                    } else {
                        isChannelPass = false;
                        Log.d("tag", "isChannelPass:false");
                    }
                }
            } else {
                Log.d("tag", "isChannelPass:true");
            }
        }
        //依据上述结构最终是否弹窗判断
        boolean isDialogShouldShow = false;
        // The dialog shows only when all four gates passed; each earlier gate is only evaluated
        // when the one before it passed.
        if (isRemindVersionPass) {
            if (isRemindTimesPass) {
                if (isForceToShowPass) {
                    if (isChannelPass) {
                        isDialogShouldShow = true;
                        Log.d("tag", "isDialogShouldShow:true");
                    } else {
                        isDialogShouldShow = false;
                        Log.d("tag", "isDialogShouldShow:false");
                    }
                } else {
                    isDialogShouldShow = false;
                    Log.d("tag", "isDialogShouldShow:false");
                }
            } else {
                isDialogShouldShow = false;
                Log.d("tag", "isDialogShouldShow:false");
            }
        } else {
            isDialogShouldShow = false;
            Log.d("tag", "isDialogShouldShow:false");
        }
        // Read after any reset above, so the first prompt for a new remote version stores 1.
        int remindTimes = PrefsManager.getInstance(context).getRemindTimes();
        Log.d("showUpdateDialog", "是否展示更新弹窗：" + isDialogShouldShow);
        Log.d("upshowUpdateDialogdate", "remoteVersionCode: " + remoteVersionCode);

        if (isDialogShouldShow) {
            UpdateDialog dialog = new UpdateDialog(context, apkUrl, updateLog);
            //强制更新
            if (forceFlag.equals("2")) {
                // INVISIBLE hides the button but keeps its space in the dialog layout.
                dialog.cancelButton.setVisibility(View.INVISIBLE);
            }
            dialog.show();
            // The count rises only when the dialog is actually shown, and the remind-limit gate
            // compares against it on the next run.
            PrefsManager.getInstance(context).prefs.edit().putInt("remindTimes", remindTimes + 1).commit();
            Log.d("TAG", "提醒次数：" + PrefsManager.getInstance(context).getRemindTimes());
        }
    }
}
