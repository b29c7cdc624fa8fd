// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): in place of the Firebase server, a fetch
// reads key=value lines (java.util.Properties format, UTF-8) from a local file and activate makes
// them current; getString(key) gives the current value ("" when absent). Its steps run on the main
// thread. The file: system property "remote.config.file"; default "stubs/remote_config.properties",
// relative to the working directory (the project root when Maven runs the tests). A file that
// cannot be read fails the fetch, as an unreachable server would. A local file costs nothing to
// read, so every fetch reads it: the minimum fetch interval is taken but not applied.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig defaultConfig;

    private final Executor executor;
    private Properties activated = new Properties();

    private FirebaseRemoteConfig() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (defaultConfig == null) {
            defaultConfig = new FirebaseRemoteConfig();
        }
        return defaultConfig;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Answers whether the fetched values differ from the ones that were active.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, new Callable<Properties>() {
            @Override
            public Properties call() throws IOException {
                String file = System.getProperty("remote.config.file", "stubs/remote_config.properties");
                Properties values = new Properties();
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    values.load(reader);
                }
                return values;
            }
        }).onSuccessTask(executor, new SuccessContinuation<Properties, Boolean>() {
            @Override
            public Task<Boolean> then(Properties fetched) {
                // Compares contents, so a fetch equal to the active values answers false even on
                // the first fetch (an empty file then gives false); Firebase instead answers
                // whether this call activated newly fetched values.
                boolean changed = !fetched.equals(activated);
                activated = fetched;
                return Tasks.forResult(changed);
            }
        });
    }

    public String getString(String key) {
        return activated.getProperty(key, "");
    }
}
