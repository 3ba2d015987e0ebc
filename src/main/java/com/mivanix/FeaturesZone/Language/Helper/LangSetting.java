/*
 * Picks the default language from the AppConfig list at start-up and switches both the JVM default
 * locale and this context's resources to it. Strings already loaded before prepareOnAppLunch runs
 * keep their old language.
 */
package com.mivanix.FeaturesZone.Language.Helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.mivanix.AppSetting.AppControl.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

public class LangSetting {

    Context myContext;

    public LangSetting(Context context) {
        myContext = context;
    }

    /**
     * Applies the language of AppConfig.getLangs() marked is_default to the app's resources.
     * Where no entry is the default, the device's locale stays.
     */
    public void prepareOnAppLunch() {
        JSONArray langs = AppConfig.getLangs();
        // The first entry with is_default true wins and ends the loop; later defaults are ignored,
        // and an empty list changes nothing.
        for (int i = 0; i < langs.length(); i++) {
            JSONObject lang = langs.optJSONObject(i);
            // optJSONObject returns null for entries that are not objects, so they are skipped
            // rather than failing.
            if (lang != null && lang.optBoolean("is_default", false)) {
                Locale locale = new Locale(lang.optString("lang"));
                // setDefault also changes locale-sensitive formatting across the whole process,
                // not just resource lookup.
                Locale.setDefault(locale);
                Resources resources = myContext.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(locale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                return;
            }
        }
    }
}
