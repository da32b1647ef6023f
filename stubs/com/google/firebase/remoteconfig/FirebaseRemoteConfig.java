// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which is not served here. The
// server's template is remote_config.json on the class path: a fetch reads it (at most once per minimum
// fetch interval), activate makes the fetched values the ones the getters return; a key the template lacks
// reads as the static default ("", 0, false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String TEMPLATE = "/remote_config.json";
    private static final List<String> TRUE_VALUES = Arrays.asList("1", "true", "t", "yes", "y", "on");
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    private long lastFetchMillis;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Finishes before it returns, unlike the real call, which fetches over the network in the
     * background; a failed read here fails the task with the IOException or RuntimeException
     * itself, not a FirebaseRemoteConfigException.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        try {
            long now = System.currentTimeMillis();
            if (fetched == null || now - lastFetchMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000) {
                fetched = readTemplate();
                lastFetchMillis = now;
            }
            boolean activated = !fetched.equals(active);
            active = fetched;
            return Tasks.forResult(activated);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private static Map<String, String> readTemplate() throws IOException {
        try (InputStream stream = FirebaseRemoteConfig.class.getResourceAsStream(TEMPLATE)) {
            if (stream == null) {
                throw new IOException("Remote config template " + TEMPLATE + " not found");
            }
            JsonObject template = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : template.entrySet()) {
                JsonElement value = entry.getValue();
                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            return values;
        }
    }

    /**
     * Reads only the activated map; defaults set through setDefaultsAsync, which the real getters
     * use before falling back to "", have no place in this stub.
     */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return TRUE_VALUES.contains(getString(key).trim().toLowerCase());
    }
}
