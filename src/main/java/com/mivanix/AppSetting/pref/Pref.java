/*
 * Wraps one SharedPreferences file: the constructor opens it, GetValue reads a string with a
 * fallback, and SetValue writes one.
 */
package com.mivanix.AppSetting.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's string settings in one private SharedPreferences file, so a value set
 * through one Pref is read by every later one, after a restart too.
 */
public class Pref {

    private static final String PREF_NAME = "Pref";

    SharedPreferences myPreferences;

    public Pref(Context context) {
        myPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String GetValue(String key, String defaultValue) {
        // A key stored there with a non-string type makes getString throw ClassCastException
        // instead of returning the default.
        return myPreferences.getString(key, defaultValue);
    }

    public void SetValue(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // GetValue right after already sees the new value.
        myPreferences.edit().putString(key, value).apply();
    }
}
