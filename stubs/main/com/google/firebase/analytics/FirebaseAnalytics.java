// Stand-in for Firebase Analytics: prints and keeps each logged event with its parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    public static final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        // Each call gives a new object, while Firebase shares one.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        System.out.println("FirebaseAnalytics.logEvent " + name + " " + params);
        events.add(Pair.create(name, params));
    }
}
