// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings), made by its Builder.
// The minimum fetch interval is not kept: the stand-in's fetch reads a local file every time.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
