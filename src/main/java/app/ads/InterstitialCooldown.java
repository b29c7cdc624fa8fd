package app.ads;

import android.content.Context;

public class InterstitialCooldown {
    public static boolean isCooldownElapsed(Context context) {
        final long now_time = System.currentTimeMillis();
        long last_time = PrefsManager.getInstance(context).prefs.getLong("show_interstitial_last_time", 0);
        long delta_millis = (now_time - last_time);
        // 20000 ms is 20 s since the last recorded show. A never-recorded time (0) always passes.
        return delta_millis > 20000L;  //冷却时间
    }
}
