/*
 * A STAND-IN for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
 * which is not served here. Only the members the app calls exist. fetch() reads the values from a
 * local JSON file (a flat object, e.g. {"latest_version": "1.2.0", "is_force_update_required": true})
 * named by the system property "remoteconfig.file" or else the environment variable
 * REMOTE_CONFIG_FILE; with neither set, or a file that can't be read, the fetch fails.
 * As with the real library, fetched values become visible only after activate(); before that the
 * getters give the defaults ("" and false). The Tasks are the real play-services-tasks ones.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

    public static final String FILE_PROPERTY = "remoteconfig.file";
    public static final String FILE_ENV = "REMOTE_CONFIG_FILE";

    private static FirebaseRemoteConfig instance;

    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Reads the configured file; the values wait for activate(). */
    public synchronized Task<Void> fetch() {
        // The returned task is already complete, with no network call and no minimum fetch
        // interval, while the real fetch runs asynchronously and throttles requests.
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.isEmpty()) file = System.getenv(FILE_ENV);
        if (file == null || file.isEmpty()) {
            return Tasks.forException(new IllegalStateException(
                "no remote config file: set -D" + FILE_PROPERTY + " or " + FILE_ENV));
        }
        try {
            JsonObject json = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) values.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            fetched = values;
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            // Failures come as IllegalStateException, including JSON that doesn't parse or isn't
            // an object at the top. The real library fails with FirebaseRemoteConfigException
            // types.
            return Tasks.forException(new IllegalStateException("cannot read remote config file " + file, e));
        }
    }

    /** Makes the last fetched values active; true when there were fetched values to activate. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) return Tasks.forResult(false);
        active = fetched;
        fetched = null;
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        return v == null ? "" : v;
    }

    /** Like the real library: "1", "true", "t", "yes", "y", "on" (any case) are true. */
    public synchronized boolean getBoolean(String key) {
        String v = active.get(key);
        return v != null && v.trim().toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
    }
}
