/*
 * Tests GGID sign-in. enter builds LoginActivity, types the GGID and taps login. awaitScreen polls
 * until nextScreen names the expected class, then returns the started intent so its extras can be
 * checked. assertFoursomeList goes further: it builds FoursomesActivity from that intent and waits
 * for its list adapter to reach the expected count. Each test maps a GGID the server knows to the
 * screen its type opens.
 */
package com.alrilio.android.leaguegenius.start;

import static com.alrilio.android.leaguegenius.start.StartTestSupport.await;
import static com.alrilio.android.leaguegenius.start.StartTestSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.live_scoring_rn.LiveScoringRN;
import com.alrilio.android.leaguegenius.ui.CourseSelectionActivity;
import com.alrilio.android.leaguegenius.ui.DashboardActivity;
import com.alrilio.android.leaguegenius.ui.FoursomesActivity;
import com.alrilio.android.leaguegenius.ui.GgidActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.record_driving_distance.RecordDrivingDistance;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/** A4: sign in with a GGID; its type picks the screen. */
@RunWith(RobolectricTestRunner.class)
public class GgidLoginTest {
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

    private static LoginActivity enter(String ggid) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_ggid)).setText(ggid);
        login.findViewById(R.id.login_btn_login).performClick();
        return login;
    }

    private static Intent awaitScreen(LoginActivity login, Class<?> screen) {
        await(() -> {
            Intent next = StartTestSupport.nextScreen(login);
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        // Read only after await has seen the expected class, so the returned intent is the one for
        // that screen.
        return shadowOf(login).getNextStartedActivity();
    }

    /** The round's foursome list that a round GGID opens shows its foursomes under the round's name. */
    private static void assertFoursomeList(LoginActivity login, String roundId, String roundName, int foursomes) {
        Intent intent = awaitScreen(login, FoursomesActivity.class);
        assertEquals(roundId, intent.getStringExtra(FoursomesActivity.EXTRA_ROUND_ID));
        // setup runs the screen to resumed. The title is set from the round name by then, but the
        // list adapter fills later, so its count is awaited.
        FoursomesActivity screen = Robolectric.buildActivity(FoursomesActivity.class, intent).setup().get();
        assertEquals(roundName, ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ListView list = screen.findViewById(android.R.id.list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == foursomes);
    }

    @Test
    public void aRoundGgidOpensTheRoundsFoursomeList() {
        // Round 201's GGID gives its name and two foursomes.
        assertFoursomeList(enter("ROUND201"), "201", "Week 1 - Stroke Play", 2);
    }

    @Test
    public void aPlayerGgidOpensTheDigitalScorecard() {
        LoginActivity login = enter("PLAYER01");

        Intent card = awaitScreen(login, DigitalScorecardsDescriptionActivity.class);
        assertEquals("PLAYER01", card.getStringExtra("ggid"));
        assertEquals("3001", card.getStringExtra("digital_scorecard_id"));
        assertEquals("201", card.getStringExtra("round_id"));
        // The user request is already recorded when the scorecard screen starts; the find_user
        // request comes later, so it is awaited.
        assertTrue(received(server, "GET /api/user", "ggid=PLAYER01"));
        await(() -> received(server, "GET /api/user/find_user", "ggid=PLAYER01"));
    }

    @Test
    public void leagueStationFoursomeAndDrivingGgidsOpenTheirScreens() {
        // Each enter builds a fresh LoginActivity, so one test can try several GGIDs.
        awaitScreen(enter("LEAGUE01"), DashboardActivity.class);
        awaitScreen(enter("SCORING1"), ScoringStationsDescriptionActivity.class);
        awaitScreen(enter("FOURSOM1"), GgidActivity.class);
        Intent driving = awaitScreen(enter("DRIVING1"), RecordDrivingDistance.class);
        assertEquals("201", driving.getStringExtra("roundId"));
    }

    /**
     * The live scoring path goes through the cookie handling that DeviceCookieManagerShadow makes
     * tolerate a null value.
     */
    @Test
    @Config(shadows = DeviceCookieManagerShadow.class)
    public void noTeeSheetAndLiveScoringGgidsOpenCourseSelectionAndTheLiveScoringScreen() {
        Intent course = awaitScreen(enter("NOTEE201"), CourseSelectionActivity.class);
        assertEquals("201", course.getStringExtra("round_id"));
        assertTrue(received(server, "GET /api/user/find_user", "ggid=NOTEE201"));

        Intent live = awaitScreen(enter("LIVEFS01"), LiveScoringRN.class);
        assertEquals("LIVEFS01", live.getStringExtra("ggid"));
        assertEquals(server.baseUrl(), live.getStringExtra("server_URL"));
    }

    @Test
    public void anHpeRoundGgidSignsInOnTheProServerAndOpensTheFoursomeList() {
        LoginActivity login = enter("HPE00001");

        // An HPE GGID is looked up on the pro server, which becomes GeniusApi.BASE_URL. Its round
        // 206 then opens with one foursome.
        await(() -> received(TestBackend.pro(), "GET /api/user", "ggid=HPE00001"));
        assertEquals(TestBackend.pro().baseUrl(), GeniusApi.BASE_URL);
        assertFoursomeList(login, "206", "Pro Round 1", 1);
    }

    @Test
    public void aWrongGgidShowsTheServersMessage() {
        enter("NOPE1234");

        // the service's find_user for the unknown GGID retries in the background meanwhile
        StartTestSupport.awaitOnMainThread(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The message shown is the server's text for the unknown GGID.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The GGID NOPE1234 was not found.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
