package com.welmevia.app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.heapanalytics.android.Heap;
import com.welmevia.app.App;
import com.welmevia.data.model.contact.Contact;

import java.util.HashMap;
import java.util.Map;

/**
 * Records users, events and handled exceptions through Firebase Analytics, Crashlytics and Heap.
 */
public class Analytics {

    /**
     * Ties later events to the signed-in user; isNew marks a user who has just signed up.
     */
    public static void setUser(@NonNull Contact user, boolean isNew) {
        String userId = String.valueOf(user.getExternalId());
        FirebaseAnalytics firebaseAnalytics = App.getAnalytics();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserId(userId);
        }
        FirebaseCrashlytics.getInstance().setUserId(userId);
        Heap.identify(userId);
        Map<String, String> properties = new HashMap<>();
        properties.put("accountType", String.valueOf(user.getAccountType()));
        properties.put("newUser", String.valueOf(isNew));
        Heap.addUserProperties(properties);
    }

    public static void resetUser() {
        FirebaseAnalytics firebaseAnalytics = App.getAnalytics();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserId(null);
        }
        FirebaseCrashlytics.getInstance().setUserId("");
        Heap.resetIdentity();
    }

    /**
     * Records one event with its parameters (null for none) in both analytics clients.
     */
    public static void logEvent(@NonNull String name, @Nullable Map<String, ?> parameters) {
        Bundle bundle = new Bundle();
        Map<String, String> heapProperties = new HashMap<>();
        if (parameters != null) {
            for (Map.Entry<String, ?> parameter : parameters.entrySet()) {
                String value = String.valueOf(parameter.getValue());
                bundle.putString(parameter.getKey(), value);
                heapProperties.put(parameter.getKey(), value);
            }
        }
        FirebaseAnalytics firebaseAnalytics = App.getAnalytics();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(name, bundle);
        }
        Heap.track(name, heapProperties);
    }

    /**
     * Records an exception the app handled, so it shows among the non-fatal reports.
     */
    public void trackException(@NonNull Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
