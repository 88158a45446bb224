// Stand-in for Firebase Remote Config (not served by the registry): the config values come from remote_config.json in stubs/.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The values are those the server would hand out, already active (as after a fetch on an earlier run): each
 * key of remote_config.json (a classpath resource) holds its value as JSON, which getString returns as text.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final JSONObject values;

    private FirebaseRemoteConfig(JSONObject values) {
        this.values = values;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.json")) {
                instance = new FirebaseRemoteConfig(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException("remote_config.json is not on the class path", e);
            }
        }
        return instance;
    }

    /** The file is the server's whole config, so a fetch always succeeds and brings nothing new. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Answers whether fetched values replaced the active ones: never, as they are the same. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The value as text (a JSON value as its JSON), or "" for a key the config doesn't have, as Remote Config does. */
    public String getString(String key) {
        Object value = values.opt(key);
        return value == null ? "" : value.toString();
    }
}
