/*
 * Serves app settings from two embedded JSON strings: getValue reads a boolean flag by group and
 * key, and getLangs returns the language list. Both parse their string again on every call, and on
 * a JSON error they print the stack trace and return the caller's default or an empty array.
 */
package com.mivanix.AppSetting.AppControl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {
    private static final String APP_CONFIG = "{\"features\":{\"L-woo-b\":true,\"F-base-theme\":true,\"F-base-setting\":true,\"F-push\":true,\"F-wp-blog\":true,\"F-app-analytics\":true,\"F-sms-verification\":true,\"F-register\":true,\"F-deep-link\":true,\"F-woo\":true,\"F-woo-order\":true,\"F-woo-product-filter\":true,\"F-google-login\":true,\"F-woo-wallet\":true,\"F-woo-affiliate\":true,\"F-payment-gateway\":true,\"S-add6month\":true,\"A-ios\":true,\"A-publish-ios-ir-market-1+3time\":true,\"S-add6month\":true}}";

    public static Boolean getValue(String gKey, String cKey, Boolean defaultValue) {
        try {
            JSONObject json = new JSONObject(APP_CONFIG).getJSONObject(gKey);
            // If gKey names no object, or cKey is missing or not readable as a boolean, a
            // JSONException is thrown and defaultValue is returned unchanged; e.g.
            // getValue("features", "F-push", false) yields true.
            defaultValue = json.getBoolean(cKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    private static final String LANG_CONFIG = "{\"languages\":[{\"lang\":\"fa\",\"title\":\"Persian\",\"rtl\":true,\"calendar\":\"SOLAR\",\"is_default\":true}]}";

    public static JSONArray getLangs() {
        JSONArray langs = new JSONArray();
        try {
            JSONObject json = new JSONObject(LANG_CONFIG);
            langs = json.getJSONArray("languages");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return langs;
    }
}
