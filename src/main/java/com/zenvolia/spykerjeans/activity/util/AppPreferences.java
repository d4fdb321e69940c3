package com.zenvolia.spykerjeans.activity.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app in one private SharedPreferences file; the keys are in
 * Constants. A missing string reads as "" and a missing number as 0.
 */
public class AppPreferences {
    private static final String PREFERENCES_NAME = "spyker_preferences";
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public void set(String key, String value) {
        // apply writes to disk in the background. A read straight after still sees the new value
        // in memory.
        preferences.edit().putString(key, value).apply();
    }

    public void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives "", so an empty token and an absent one cannot be told apart.
        return preferences.getString(key, "");
    }

    public int getInteger(String key) {
        return preferences.getInt(key, 0);
    }
}
