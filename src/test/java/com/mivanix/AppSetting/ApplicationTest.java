/*
 * Robolectric tests that boot the app's own Application and check what start-up leaves behind:
 * Persian locale with right-to-left layout, ACRA as the uncaught-exception handler, the theme, the
 * built-in AppConfig flags and languages, and a stable install id. The last test routes a crash
 * report to a local HTTP server to see it arrive as JSON.
 */
package com.mivanix.AppSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Scanner;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import com.mivanix.AppSetting.AppControl.AppConfig;
import com.rey.material.app.ThemeManager;

import com.sun.net.httpserver.HttpServer;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.acra.annotation.ReportsCrashes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startsInPersianWithCrashReportsAndTheme() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Application here is the app's class in this package, so this checks that the manifest
        // names it rather than the plain Android one.
        assertTrue(app instanceof Application);
        Configuration configuration = app.getResources().getConfiguration();
        assertEquals("fa", configuration.getLocales().get(0).getLanguage());
        // Layout direction is derived from the locale, so RTL follows from the fa locale set at
        // start-up.
        assertEquals(View.LAYOUT_DIRECTION_RTL, configuration.getLayoutDirection());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);
        assertTrue(Application.class.getAnnotation(ReportsCrashes.class).formUri().startsWith("https://"));
        assertEquals(0, ThemeManager.getInstance().getCurrentTheme());
    }

    @Test
    public void flagsAndLanguagesComeFromBuiltInConfig() throws Exception {
        assertTrue(AppConfig.getValue("features", "F-push", false));
        assertFalse(AppConfig.getValue("features", "F-missing", false));
        // The third argument is what is returned when the section or key is absent: a missing key
        // gives false, a missing section gives the passed true.
        assertTrue(AppConfig.getValue("missing", "F-push", true));
        assertEquals(1, AppConfig.getLangs().length());
        assertEquals("fa", AppConfig.getLangs().getJSONObject(0).getString("lang"));
    }

    @Test
    public void installIdIsMadeOnceAndKept() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String installId = new AppInfo(app).getInstallId();
        assertEquals(36, installId.length());
        // A fresh AppInfo returning the same id shows the id persists between instances rather
        // than being made per call.
        assertEquals(installId, new AppInfo(app).getInstallId());
    }

    @Test
    public void crashReportArrivesAsJson() throws Exception {
        BlockingQueue<String> reports = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, read back later through getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                // The \A delimiter makes next() return the whole body as one token; offer drops
                // extra reports once the one-slot queue is full.
                reports.offer(new Scanner(body, "UTF-8").useDelimiter("\\A").next());
            }
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            ACRA.getConfig().setFormUri("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            ACRA.getErrorReporter().handleSilentException(new IllegalStateException("crash-test"));
            // Sending happens off this thread, so this waits up to 30 seconds; a timeout gives
            // null and fails the assertion, which prints the report received.
            String report = reports.poll(30, TimeUnit.SECONDS);
            assertTrue(report, report != null && report.startsWith("{") && report.contains("crash-test"));
        } finally {
            // Runs even when the assertion fails, stopping the server with no delay.
            server.stop(0);
        }
    }
}
