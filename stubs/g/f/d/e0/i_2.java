// Stand-in for FirebaseRemoteConfig: c is the executor its steps run on (posts to the main
// thread), g_3 its fetch handler, a(key) the activated value of key ("" when absent).
package g.f.d.e0;

import android.os.Handler;
import android.os.Looper;

import java.util.Properties;
import java.util.concurrent.Executor;

import g.f.d.e0.p.l;

public class i_2 {
    public final Executor c;
    public final l g_3;
    Properties activated = new Properties();

    public i_2() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        c = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
        g_3 = new l(c);
    }

    public String a(String key) {
        return activated.getProperty(key, "");
    }
}
