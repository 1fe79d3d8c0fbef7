/*
 * Drives the round list screen through Robolectric in its tee-sheet, scorecard, launch-shows and
 * enter-scores variants, plus the round-settings screens that toggle a round's real-time flag.
 * Each test starts TestBackend, whose StandInServer records request lines and holds JSON state
 * that the tests read and edit. setUp signs in and sets league colours through Hub, and tearDown
 * resets Hub. roundList builds every list screen for league 1, then runs the services that screen
 * started, so the rows it loads can be awaited. The assertions check either the next screen that
 * was started or the request lines and state the server kept.
 */
package com.alrilio.android.leaguegenius.hub;

import static com.alrilio.android.leaguegenius.hub.Hub.EXTRA_LEAGUE_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.EditRoundSettingsActivity;
import com.alrilio.android.leaguegenius.ui.RoundListActivity;
import com.alrilio.android.leaguegenius.ui.RoundSettingsActivity;
import com.alrilio.android.leaguegenius.ui.ScorecardActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** B4: the round list in each mode, and a round setting toggled from the round-settings screens. */
@RunWith(RobolectricTestRunner.class)
public class RoundsTest {
    /**
     * Kept for each test so that assertions can read the request lines and JSON state of the
     * server that TestBackend.start returned.
     */
    private StandInServer server;

    /**
     * Starts the backend first, then signs in and sets colours through Hub, so every screen a test
     * builds sees this state.
     */
    @Before
    public void setUp() {
        server = TestBackend.start();
        Hub.signIn("manager@example.com");
        Hub.leagueColours("30", "110", "60");
    }

    /**
     * Runs after every test, even a failing one, so Hub's teardown happens exactly once per test.
     */
    @After
    public void tearDown() {
        Hub.tearDown();
    }

    /**
     * Sets the intent's class and league id 1 itself, so callers only add the mode extras. setup()
     * takes the activity through create, start and resume. The services it started are then run so
     * its rows can load before the caller awaits them.
     */
    private RoundListActivity roundList(Intent intent) {
        intent.setClass(Hub.app(), RoundListActivity.class).putExtra(EXTRA_LEAGUE_ID, "1");
        RoundListActivity rounds = Robolectric.buildActivity(RoundListActivity.class, intent).setup().get();
        Hub.runStartedServices();
        return rounds;
    }

    @Test
    public void roundListInEachMode() {
        // Tee sheets (the dashboard's tee-sheet item): a round opens its tee sheet.
        RoundListActivity teeSheets = roundList(new Intent()
                .putExtra("com.alrilio.android.leaguegenius.extra.forward_to_teesheet", true)
                .putExtra("click_source", "teesheets"));
        // The click at position 0 needs a row there, so it waits for all three rows first.
        Hub.awaitRows(teeSheets, 3);
        shadowOf((ListView) teeSheets.findViewById(android.R.id.list)).performItemClick(0);
        // Hub.screen gives the class name of the intent the list started, so this shows the
        // tee-sheet mode forwards to WebActivity and not to a scorecard.
        assertEquals(WebActivity.class.getName(), Hub.screen(Hub.nextStarted(teeSheets)));

        // Scorecards: a round opens its scorecard.
        RoundListActivity scorecards = roundList(new Intent().putExtra("click_source", "scorecards"));
        Hub.awaitRows(scorecards, 3);
        shadowOf((ListView) scorecards.findViewById(android.R.id.list)).performItemClick(0);
        assertEquals(ScorecardActivity.class.getName(), Hub.screen(Hub.nextStarted(scorecards)));

        // Settings (the launch-shows row with several rounds): the rounds are listed (LaunchShowsTest taps one).
        RoundListActivity settings = roundList(new Intent().putExtra("show_arrow", "true")
                .putExtra("com.alrilio.android.leaguegenius.extra.forward_to_teesheet", true)
                .putExtra("com.alrilio.android.leaguegenius.extra.forward_to_launch_shows", true)
                .putExtra("click_source", "launch_shows"));
        Hub.awaitRows(settings, 3);

        // Scores (enter scores with several rounds).
        roundList(new Intent().putExtra("click_source", "enter_scores"));
        // The enter-scores screen is never awaited, so only these request lines show that each
        // mode asked the server for its own list. They rely on roundList having run the started
        // services before it returned.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/rounds?mode=teesheets")));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/rounds?mode=settings")));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/rounds?mode=scores")));
    }

    @Test
    public void theDashboardsForwardToALeaguesOnlyLiveRoundOpensItsScorecard() {
        // Every round except 201 is marked as not real-time in the server state before the screen
        // loads, which leaves 201 as the league's only live round.
        server.state().getAsJsonArray("rounds").forEach(r -> {
            if (!r.getAsJsonObject().get("id").getAsString().equals("201")) r.getAsJsonObject().addProperty("real_time_mode", false);
        });
        RoundListActivity rounds = roundList(new Intent().putExtra("com.alrilio.android.leaguegenius.extra.forward_to_round_id", "201"));
        // The screen finishes itself once it forwards, so the test waits for isFinishing and not
        // for rows.
        Hub.await(rounds::isFinishing);
        Intent toRound = Hub.nextStarted(rounds);
        assertEquals(ScorecardActivity.class.getName(), Hub.screen(toRound));
        // The forwarded intent must carry the same round id that was given in forward_to_round_id.
        assertEquals("201", toRound.getStringExtra("com.alrilio.android.leaguegenius.extra.round_id"));
    }

    @Test
    public void toggleRealTimeModeAndTheListShowsIt() {
        // Runs the settings-mode fetch for league 1 before the settings screen exists, because the
        // click below is made without waiting for rows.
        Hub.runService(new Intent().setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS")
                .putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", "1")
                .putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", "settings"));
        RoundSettingsActivity settings = Robolectric.buildActivity(RoundSettingsActivity.class,
                new Intent(Hub.app(), RoundSettingsActivity.class).putExtra(EXTRA_LEAGUE_ID, "1")).setup().get();
        shadowOf((ListView) settings.findViewById(android.R.id.list)).performItemClick(0);
        Intent toEdit = Hub.nextStarted(settings);
        assertEquals(EditRoundSettingsActivity.class.getName(), Hub.screen(toEdit));

        EditRoundSettingsActivity edit = Robolectric.buildActivity(EditRoundSettingsActivity.class, toEdit).setup().get();
        Hub.runStartedServices();
        Hub.awaitRows(edit, 3);
        ListView list = edit.findViewById(android.R.id.list);
        // Reads the round id from the adapter, so the PUT and state checks below match whichever
        // round is listed first.
        String roundId = ((EditRoundSettingsActivity.RoundSettingsAdapter) list.getAdapter()).getRoundId(0);
        CheckedTextView check = list.getChildAt(0).findViewById(R.id.round_check);
        // The first round starts checked (real-time on), so a single click must turn it off.
        assertTrue(check.isChecked());
        check.performClick();
        Hub.runStartedServices();
        // A request line holds the method, the path and the form body. The click must have sent
        // real_time_mode=false for that same round id.
        assertTrue(server.requests().contains("PUT /api/rounds/" + roundId + " body=id=" + roundId + "&real_time_mode=false"));
        // Looks the check up again from the list's current first child, because the list may
        // rebuild its rows after the save.
        Hub.await(() -> !((CheckedTextView) list.getChildAt(0).findViewById(R.id.round_check)).isChecked());
        // The server state must now hold real_time_mode false for the round that was toggled.
        assertFalse(server.state().getAsJsonArray("rounds").asList().stream()
                .filter(r -> r.getAsJsonObject().get("id").getAsString().equals(roundId))
                .findFirst().get().getAsJsonObject().get("real_time_mode").getAsBoolean());
    }
}
