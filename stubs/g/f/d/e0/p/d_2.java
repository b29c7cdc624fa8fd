// Stand-in for Remote Config's fetch step: in place of the Firebase server, it reads key=value lines
// (java.util.Properties format, UTF-8) from a local file and keeps them as the fetched values.
// The file: system property "remote.config.file"; default "stubs/remote_config.properties",
// relative to the working directory (the project root when Maven runs the tests). A file that
// cannot be read fails the fetch, as an unreachable server would. A local file costs nothing to
// read, so every fetch reads it: the minimum fetch interval is taken but not applied.
package g.f.d.e0.p;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class d_2 implements Continuation<Properties, Task<Properties>> {
    private final l handler;

    public d_2(l handler, long minimumFetchIntervalInSeconds) {
        this.handler = handler;
    }

    @Override
    public Task<Properties> then(Task<Properties> fetchedBefore) throws IOException {
        String file = System.getProperty("remote.config.file", "stubs/remote_config.properties");
        Properties values = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            values.load(reader);
        }
        handler.f.values = values;
        return Tasks.forResult(values);
    }
}
