// Stand-in for Remote Config's fetch handler (ConfigFetchHandler): c is its executor, f holds the
// fetched values (f.b() gives them as a Task), h its metadata (h.a is read like SharedPreferences),
// j the default minimum fetch interval in seconds (12 hours).
package g.f.d.e0.p;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Properties;
import java.util.concurrent.Executor;

public class l {
    public static final long j = 12 * 60 * 60;

    public final Executor c;
    public final Fetched f = new Fetched();
    public final Metadata h = new Metadata();

    public l(Executor executor) {
        c = executor;
    }

    public static class Fetched {
        public Properties values;

        public Task<Properties> b() {
            return Tasks.forResult(values);
        }
    }

    public static class Metadata {
        public final Values a = new Values();
    }

    public static class Values {
        private final HashMap<String, Long> longs = new HashMap<>();

        public synchronized long getLong(String key, long defValue) {
            Long value = longs.get(key);
            return value != null ? value : defValue;
        }

        public synchronized void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
