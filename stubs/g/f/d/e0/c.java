// Stand-in for Remote Config's activate step: makes the fetched values current; answers true.
package g.f.d.e0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c implements SuccessContinuation<Void, Boolean> {
    private final i_2 config;

    public c(i_2 config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        config.activated = config.g_3.f.values;
        return Tasks.forResult(true);
    }
}
