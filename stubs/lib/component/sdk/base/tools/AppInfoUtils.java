// Stand-in for Pangle (ad SDK): the app's package name and version for reports.
package lib.component.sdk.base.tools;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

public class AppInfoUtils {
    public static JSONObject getAppInfo(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        JSONObject json = new JSONObject();
        json.put("package_name", info.packageName);
        json.put("version_name", info.versionName);
        return json;
    }
}
