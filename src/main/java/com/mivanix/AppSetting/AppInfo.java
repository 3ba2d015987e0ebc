/*
 * Reports the app version as a fixed string, the OS release from the platform, and a per-install
 * ID kept in Pref.
 */
package com.mivanix.AppSetting;

import android.content.Context;
import android.os.Build;

import com.mivanix.AppSetting.pref.Pref;

import java.util.UUID;

public class AppInfo {

    Context myContext;

    public AppInfo(Context context) {
        myContext = context;
    }

    public String getAppVersion() {
        return "6.0.6-9";
    }


    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getInstallId() {
        String InstallId = new Pref(myContext).GetValue("INSTALL-ID", "");
        // The empty default marks a first call: a random UUID is created and stored under
        // INSTALL-ID, so later calls return the same value.
        if (InstallId.equals("")) {
            InstallId = UUID.randomUUID().toString();
            new Pref(myContext).SetValue("INSTALL-ID", InstallId);
        }
        return InstallId;
    }
}
