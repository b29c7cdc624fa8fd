// Stand-in for Remote Config's activate step: makes the fetched values current; answers whether
// they differ from the ones that were active.
package g.f.d.e0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Properties;

public class c implements SuccessContinuation<Void, Boolean> {
    private final i_2 config;

    public c(i_2 config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        Properties fetched = config.g_3.f.values;
        boolean changed = !fetched.equals(config.activated);
        config.activated = fetched;
        return Tasks.forResult(changed);
    }
}
