// Stand-in for Remote Config's set-settings step: stores the settings' minimum fetch interval in
// the fetch handler's metadata.
package g.f.d.e0;

import java.util.concurrent.Callable;

public class a implements Callable<Void> {
    private final i_2 config;
    private final n settings;

    public a(i_2 config, n settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g_3.h.a.putLong("minimum_fetch_interval_in_seconds", settings.a);
        return null;
    }
}
