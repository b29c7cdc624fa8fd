// Stand-in for Remote Config's step between fetch and activate: a fetch that succeeded hands on
// only its success.
package g.f.d.e0;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Properties;

public class b implements SuccessContinuation<Properties, Void> {
    public static final b a = new b();

    @Override
    public Task<Void> then(Properties fetched) {
        return Tasks.forResult(null);
    }
}
