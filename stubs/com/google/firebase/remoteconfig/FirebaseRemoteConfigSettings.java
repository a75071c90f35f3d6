/*
 * Stand-in for Firebase Remote Config, which no package registry serves: a small working
 * replacement with only the members the app calls. Its parameters come from a local JSON file
 * (an object of parameter names to values) named by the system property
 * "flashtrack.remoteconfig", by default stubs/remote_config.json.
 */
package com.google.firebase.remoteconfig;

/** Fetch settings; the stand-in reads the file anew on every fetch, so it keeps no interval. */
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
