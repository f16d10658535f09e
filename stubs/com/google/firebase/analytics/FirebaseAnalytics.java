/*
 * Stand-in for Firebase Analytics: one instance per process. No network: logEvent keeps each
 * event's name and parameters, in order, in `logged`.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Logged events: name and parameters. */
    public final List<Map.Entry<String, Bundle>> logged = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Unlike Firebase, names and parameters are not validated here; any name is kept.
        logged.add(new AbstractMap.SimpleEntry<>(name, params));
    }
}
