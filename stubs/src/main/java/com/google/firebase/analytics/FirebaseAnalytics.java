package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
 * serves. It keeps, in memory, the user id, the user properties and the events that it is given,
 * and sends nothing anywhere.
 */
public final class FirebaseAnalytics {
    /** The event names that the app logs. */
    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    /** The parameter names that the app logs. */
    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
    }

    private static FirebaseAnalytics instance;

    public String userId;
    public final Map<String, String> userProperties = new LinkedHashMap<>();
    /** The events logged so far, in order: each name with its parameters. */
    public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** A null value clears the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, params == null ? new Bundle() : params));
    }

    /** Forgets the user id, the properties and the events. */
    public synchronized void resetAnalyticsData() {
        userId = null;
        userProperties.clear();
        events.clear();
    }
}
