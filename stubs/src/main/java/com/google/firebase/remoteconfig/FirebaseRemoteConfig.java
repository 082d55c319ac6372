package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
 * serves, nor its server. It holds no defaults and reaches no server, so it has no values: each
 * key answers the empty default, and a fetch activates nothing.
 */
public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final FirebaseRemoteConfigValue EMPTY = () -> "";

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return Collections.emptyMap();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return EMPTY;
    }

    /** Completes with false: there is no server, so no new values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
