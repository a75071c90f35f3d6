/*
 * Stand-in for Firebase Remote Config, which no package registry serves: a small working
 * replacement with only the members the app calls. Its parameters come from a local JSON file
 * (an object of parameter names to values) named by the system property
 * "flashtrack.remoteconfig", by default stubs/remote_config.json.
 */
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Ignores the settings, unlike Firebase, which applies them to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Reads the parameters file later on the main thread and activates its values. The task fails,
     * as it does offline, when the file can't be read or isn't a JSON object; its result is whether
     * the activated values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> fetch = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                String path = System.getProperty("flashtrack.remoteconfig", "stubs/remote_config.json");
                JSONObject values = new JSONObject(
                        new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                Map<String, String> fetched = new HashMap<>();
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, values.getString(key));
                }
                boolean changed = !fetched.equals(activated);
                activated = fetched;
                fetch.setResult(changed);
            } catch (IOException | JSONException e) {
                fetch.setException(e);
            }
        });
        return fetch.getTask();
    }

    /** The activated value of a parameter, or "" when it has none. */
    public String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }
}
