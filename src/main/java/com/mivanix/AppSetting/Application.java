/*
 * Application subclass that runs process-wide startup. attachBaseContext installs MultiDex and
 * then ACRA crash reporting, configured by the annotation to send JSON over HTTP and not at
 * shutdown. onCreate then sets up Pref, PushPole push, language settings, vector resources and
 * ThemeManager in that order. On devices below API 23 it also tries to update the security
 * provider and enable TLSv1.2. The class also holds store identifier constants and a reflection
 * helper for swapping default fonts.
 */
package com.mivanix.AppSetting;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Helper.LangSetting;
import com.pushpole.sdk.PushPole;
import com.rey.material.app.ThemeManager;

import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(
        formUri = "https://crash-reports.example/acra/acra.php",
        reportType = HttpSender.Type.JSON,
        sendReportsAtShutdown = false

)
public class Application extends android.app.Application {
    public static final int RequestComment = 2;
    public static final String DIRECT = "direct";
    public static final String BAZAR = "bazar";
    public static final String MYKET = "myket";
    public static final String GOOGLEPALY = "gplay";
    public final static String Base_Url = "|``dg.;;ccc:p}s}{d`}{zwuf:}f";
    /**
     * Names the store this build targets, from the constants above; it starts as DIRECT and is not
     * final, so other code can reassign it.
     */
    public static String BUILD_FOR = DIRECT;

    private Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before classes outside the primary dex are loaded, so
        // it comes ahead of ACRA.init.
        MultiDex.install(this);
        ACRA.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // The instance is discarded, so only the work done by the Pref constructor matters here.
        new Pref(this);

        PushPole.initialize(this, true);
        LangSetting langSetting = new LangSetting(this);
        langSetting.prepareOnAppLunch();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


        // use ThemeManager.init(yourContext, 2, 0, yourCallback) to enable OnDemand feature
        // use ThemeManager.init(yourContext, 2, 0, null) to disable OnDemand feature
        ThemeManager.init(this, 2, 0, null);
        // Enable TLSv1.2 for server communication on devices below API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // installIfNeeded updates the security provider through Google Play services and
            // throws when Play services is outdated or absent; every failure in this block is only
            // logged, so startup continues.
            try {
                ProviderInstaller.installIfNeeded(getApplicationContext());
                // Passing nulls to init uses the default key managers, trust managers and random
                // source; the created engine is not kept.
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaces a static Typeface field, named by defaultFontNameToOverride, with a font loaded
     * from assets, so views that use that default typeface draw the custom font.
     */
    private class TypefaceUtil {
        public void overrideFont(Context context, String defaultFontNameToOverride, String customFontFileNameInAssets) {
            try {
                final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), customFontFileNameInAssets);
                final Field defaultFontTypefaceField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
                defaultFontTypefaceField.setAccessible(true);
                // The receiver is null because the field is static.
                defaultFontTypefaceField.set(null, customFontTypeface);
            } catch (Exception e) {
                // Any failure, such as a missing asset or an unknown field name, is logged at info
                // level and the default font stays.
                Log.i("Place", "Can not set custom font " + customFontFileNameInAssets + " instead of " + defaultFontNameToOverride);
            }
        }
    }
}
