package com.alrilio.android.leaguegenius.start;

import static com.alrilio.android.leaguegenius.start.StartTestSupport.await;
import static com.alrilio.android.leaguegenius.start.StartTestSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.SplashScreenLauncherActivity;
import com.alrilio.android.leaguegenius.ui.popups.ForceUpdatePopup;
import com.alrilio.android.leaguegenius.ui.popups.MaintenancePopup;
import com.google.gson.JsonObject;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.server.StandInServer;

/** A6: every resumed screen checks the published version and maintenance mode. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndMaintenanceTest {
    /**
     * Backend whose shared state holds the published mobile_versions object.
     */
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

    private void publish(String androidVersion, boolean forced) {
        // Both properties change under the state's monitor, so a reader that also locks it never
        // sees one changed without the other.
        synchronized (server.state()) {
            JsonObject versions = server.state().getAsJsonObject("mobile_versions");
            versions.addProperty("android_version", androidVersion);
            versions.addProperty("force_update", forced);
        }
    }

    private static Dialog awaitDialog(Class<? extends Dialog> type) {
        // The latest dialog must be of the wanted class and showing. A later dialog of another
        // kind keeps it waiting until the 10 s timeout.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aForcedUpdateIsShownOnAnyScreenWithoutLater() {
        // A version far ahead of the app's own, so an update is due.
        publish("99.0.0", true);
        Robolectric.buildActivity(SplashScreenLauncherActivity.class).setup();

        Dialog popup = awaitDialog(ForceUpdatePopup.class);
        // GONE rather than INVISIBLE: a forced update leaves no later option in the layout at all.
        assertEquals(View.GONE, popup.findViewById(R.id.updateLaterTV).getVisibility());
    }

    @Test
    public void anOptionalUpdateIsShownOnlyOnTheLoginScreen() {
        publish("99.0.0", false);
        Robolectric.buildActivity(SplashScreenLauncherActivity.class).setup();
        // Waits for the version request, then settles for half a second, so a popup caused by its
        // answer would have had time to show.
        await(() -> received(server, "GET /api/mobile_versions"));
        StartTestSupport.settle();
        // A null latest dialog means no dialog of any kind appeared on the splash.
        assertNull(ShadowDialog.getLatestDialog());

        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog popup = awaitDialog(ForceUpdatePopup.class);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.updateLaterTV).getVisibility());
    }

    @Test
    public void maintenanceModeShowsItsPopupWithTheDescription() {
        // after the app's own defaults (set when the Application starts)
        GolfGeniusApplication app = (GolfGeniusApplication) RuntimeEnvironment.getApplication();
        // Set after the application's own defaults so they replace them. The value is a JSON
        // string holding both the flag and the text shown.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Map.of("isMaintenance", "{\"isMaintenance\":true,\"description\":\"Back at noon.\"}"));
        Robolectric.buildActivity(SplashScreenLauncherActivity.class).setup();

        Dialog popup = awaitDialog(MaintenancePopup.class);
        assertEquals("Back at noon.", ((TextView) popup.findViewById(R.id.description)).getText().toString());
        // The popup also sets the application's maintenance flag, which RNShare's logout checks.
        assertTrue(app.isMaintenance());
    }
}
