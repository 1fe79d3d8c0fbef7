/*
 * Covers score entry through the pager. The tests enter it from the foursome list a round GGID
 * opens and through the scorecard picker. They also cover a server that stops and restarts, and
 * the swipe to the leaderboard page. Outcomes are read from the server's foursome 2001 record
 * through serverScores(), which takes the lock on the server state. Every wait goes through
 * runUntil, because sends run as GeniusService intents.
 */
package com.alrilio.android.leaguegenius.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity;
import com.alrilio.android.leaguegenius.ui.FoursomesActivity;
import com.alrilio.android.leaguegenius.ui.SelectScorecardActivity;
import com.alrilio.android.leaguegenius.ui.SwipeHintPopUp;
import com.google.gson.JsonArray;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C2: the foursome list, then hole scores entered with the keypad in the pager. */
@RunWith(RobolectricTestRunner.class)
public class ScoreEntryTest extends ScoringTestBase {

    /** The foursome list as a round GGID opens it: the GGID screen, then the list it starts. */
    private FoursomesActivity openFoursomes() {
        openGgid("ROUND201");
        Intent intent = startedActivity(FoursomesActivity.class);
        FoursomesActivity activity = Robolectric.buildActivity(FoursomesActivity.class, intent).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        // The list is ready once both of round 201's foursomes are in it.
        runUntil(() -> list.getAdapter().getCount() == 2);
        return activity;
    }

    private JsonArray serverScores(String playerId) {
        // This is the same lock record() takes; a player with no scores entry gives null, which
        // the waits below check first.
        synchronized (server.state()) {
            return record("foursomes", "id", "2001").getAsJsonObject("scores").getAsJsonArray(playerId);
        }
    }

    @Test
    public void keypadScoresAreSavedLocallyAndSentToTheServer() {
        FoursomesActivity foursomes = openFoursomes();
        ListView list = foursomes.findViewById(android.R.id.list);
        // Clicking item 0 with a freshly built view taps foursome 2001; the pager is then built
        // from the intent the list started.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        EnterScoresPagerActivity pager = Robolectric.buildActivity(EnterScoresPagerActivity.class,
                startedActivity(EnterScoresPagerActivity.class)).setup().get();
        runUntil(() -> rows(pager).getChildCount() == 4);

        score(pager, 0).requestFocus();
        // One key per row: 4 and 5 fill rows 0 and 1, then 1 followed by 0 makes 10 in row 2, and
        // 6 fills row 3, as the next assertion shows.
        keys(pager, R.id.btn_4, R.id.btn_5, R.id.btn_1, R.id.btn_0, R.id.btn_6);
        assertEquals("10", score(pager, 2).getText().toString());
        keys(pager, R.id.editScoreBtnSave);

        // The wait ends when player 1004's first slot is filled; the other players are read only
        // after that.
        runUntil(() -> serverScores("1004") != null && !serverScores("1004").get(0).isJsonNull());
        assertEquals(4, serverScores("1001").get(0).getAsInt());
        assertEquals(10, serverScores("1003").get(0).getAsInt());
    }

    @Test
    public void aFoursomeWithSeveralScorecardsPicksOneThenScoresItsHoles() {
        // Setting scorecards to 2 makes the foursome tap start the scorecard picker rather than
        // the pager.
        record("foursomes", "id", "2001").addProperty("scorecards", 2);
        FoursomesActivity foursomes = openFoursomes();
        ListView list = foursomes.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        SelectScorecardActivity picker = Robolectric.buildActivity(SelectScorecardActivity.class,
                startedActivity(SelectScorecardActivity.class)).setup().get();
        ListView cards = picker.findViewById(android.R.id.list);
        runUntil(() -> cards.getChildCount() == 2);
        // Tapping the second card gives scorecard_number 1 and play starting at hole 19; the
        // entered scores are then expected at index 21 of each player's array.
        cards.performItemClick(cards.getChildAt(1), 1, 1);

        Intent second = startedActivity(EnterScoresPagerActivity.class);
        assertEquals(1, second.getIntExtra("scorecard_number", 0));
        EnterScoresPagerActivity pager = Robolectric.buildActivity(EnterScoresPagerActivity.class, second).setup().get();
        runUntil(() -> rows(pager) != null && rows(pager).getChildCount() == 4);
        // Non-digits are stripped from the hole label, so only its number is compared.
        assertEquals("19", ((TextView) pager.findViewById(R.id.currentHoleNumber)).getText().toString().replaceAll("\\D", ""));
        score(pager, 0).requestFocus();
        keys(pager, R.id.btn_5, R.id.btn_5, R.id.btn_5, R.id.btn_5, R.id.editScoreBtnSave);
        runUntil(() -> !serverScores("1004").get(21).isJsonNull());
        assertEquals(5, serverScores("1001").get(21).getAsInt());
    }

    @Test
    public void aHoleTheServerMissedIsSentAgainByTheResendTimer() {
        EnterScoresPagerActivity pager = openPager("FOURSOM1");
        // Draining the queued intents while the server still answers keeps them from being run
        // against the stopped server.
        runServices(); // what the screens asked for while the server answered
        TestBackend.stop();
        score(pager, 0).requestFocus();
        keys(pager, R.id.btn_0); // no score of 0: the keypad takes a 0 only after a 1
        // Focus stays on row 0, so 3, 4 and 5 fill rows 0 to 2 and row 3 stays blank; that is why
        // the wait below watches player 1003.
        assertEquals("", score(pager, 0).getText().toString());
        keys(pager, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.editScoreBtnSave);
        runServices(); // the send fails (after the app's retries)

        // Reassigning server points serverScores at the new instance; the hole can reach it only
        // through a later resend, as runUntil advances the main looper.
        server = TestBackend.start();
        runUntil(() -> serverScores("1003") != null && !serverScores("1003").get(0).isJsonNull());
        assertEquals(3, serverScores("1001").get(0).getAsInt());
    }

    @Test
    public void swipingShowsTheLeaderboardAndTheSwipeHintShowsOnce() {
        Intent scoring = openPager("FOURSOM1").getIntent();
        // Opening the pager starts the swipe hint. Once the hint is closed, a second pager built
        // from the same intent starts nothing, which shows the hint is offered only once.
        SwipeHintPopUp hint = Robolectric.buildActivity(SwipeHintPopUp.class, startedActivity(SwipeHintPopUp.class)).setup().get();
        hint.findViewById(R.id.closeIv).performClick();
        assertTrue(hint.isFinishing());

        EnterScoresPagerActivity pager = Robolectric.buildActivity(EnterScoresPagerActivity.class, scoring).setup().get();
        runUntil(() -> rows(pager) != null && rows(pager).getChildCount() == 4);
        assertNull(shadowOf(app).getNextStartedActivity());
        ViewPager2 pages = pager.findViewById(R.id.pager);
        pages.beginFakeDrag();
        // Dragging left by 80% of the width moves to page 1, the leaderboard page.
        pages.fakeDragBy(-pages.getWidth() * 0.8f);
        pages.endFakeDrag();
        // The web view exists only once that page is built, so both conditions are awaited before
        // its loaded URL is read.
        runUntil(() -> pages.getCurrentItem() == 1 && pager.findViewById(R.id.web_webview) != null);
        assertEquals(server.baseUrl() + "lb?round_id=201&is_mobile=true",
                shadowOf((WebView) pager.findViewById(R.id.web_webview)).getLastLoadedUrl());
    }
}
