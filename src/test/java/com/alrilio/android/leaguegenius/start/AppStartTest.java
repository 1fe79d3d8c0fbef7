/*
 * Boots the application under Robolectric with TestBackend's server running and resolves the
 * package's launch intent. It builds that activity through setup, so it runs to resumed, then
 * reads the splash's launch options and polls until the server has logged the version check.
 * Koin's global context is stopped after the test, as in the other tests here.
 */
package com.alrilio.android.leaguegenius.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.ui.SplashScreenLauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** A1: the Application starts, then the launcher splash with its launch options. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private StandInServer server;

    @Before
    public void setUp() {
        StartTestSupport.printUncaughtExceptions();
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theAppStartsAndTheLauncherAsksTheHostForTranslations() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the Application class the manifest names, which must be
        // GolfGeniusApplication.
        assertTrue(app instanceof GolfGeniusApplication);

        // Resolved from the manifest's launcher entry, so this checks that the splash is the
        // declared launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenLauncherActivity.class.getName(), launch.getComponent().getClassName());
        SplashScreenLauncherActivity splash =
                Robolectric.buildActivity(SplashScreenLauncherActivity.class, launch).setup().get();

        Bundle options = splash.getLaunchOptions();
        assertEquals("GetTranslations", options.getString("flowType"));
        // flowProps must be present as well as empty: a missing Bundle would throw a
        // NullPointerException here instead of failing the assertion.
        assertTrue(options.getBundle("flowProps").isEmpty());
        // every resumed screen asks for the published version
        StartTestSupport.await(() -> StartTestSupport.received(server, "GET /api/mobile_versions", "app=golf_genius"));
    }
}
