/*
 * Logs the package and showDialog on each initialize.
 */
package com.pushpole.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the PushPole push SDK, which no registry here serves. It holds only the member
 * the app calls and logs the call, so start-up runs; it registers with no push service.
 */
public class PushPole {

    public static void initialize(Context context, boolean showDialog) {
        Log.i("PushPole", "initialize called for " + context.getPackageName() + ", showDialog=" + showDialog);
    }
}
