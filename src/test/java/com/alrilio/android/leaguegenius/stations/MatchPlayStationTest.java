package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.service.ResendWorker;
import com.alrilio.android.leaguegenius.model.RequestType;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/**
 * D1, match play at a scoring station: the hole's scores go to the server, the match status comes
 * back; a hole that cannot be sent is kept in Room and handed to WorkManager for ResendWorker.
 */
public class MatchPlayStationTest extends Screens {
    @Before
    public void initWorkManager() {
        // A fresh test WorkManager for each test, so the tag count in failedAndQueued starts from
        // zero.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    /** Types the first hole's strokes on the screen's keypad (Eagles 4, 5; Hawks 5, 6), then verifies them (the last key). */
    private static void type(Activity screen, int list, int field, int... keys) {
        ViewGroup players = screen.findViewById(list);
        // Rows appear as the foursome loads; the loop below needs all four players present.
        waitFor("the players", 10000, () -> players.getChildCount() >= 4);
        for (int i = 0; i < 4; i++) {
            // Tapping a row's field selects it, then the key sets its strokes, so keys[0] to
            // keys[3] go to rows 0 to 3 in order. keys[4] is the verify key, so five keys are
            // needed.
            tap(players.getChildAt(i).findViewById(field));
            screen.findViewById(keys[i]).performClick();
        }
        screen.findViewById(keys[4]).performClick();
    }

    /** Signs in at the match desk, opens the match's foursome and types the first hole. */
    private static EnterScoresMatchPlayScoringStationActivity enterFirstHole() {
        // Signs in with the match desk's GGID, and firstRow opens the first foursome on the
        // station's match play score screen.
        EnterScoresMatchPlayScoringStationActivity scores = firstRow(station("MATCHSS1", FoursomeListScoringStationsActivity.class), EnterScoresMatchPlayScoringStationActivity.class);
        // btn4, btn5, btn5 and btn6 give strokes 4, 5, 5 and 6, matching STROKES; btn12 is the
        // last key, which verifies.
        type(scores, R.id.list, R.id.holeScore, R.id.btn4, R.id.btn5, R.id.btn5, R.id.btn6, R.id.btn12);
        return scores;
    }

    /** The hole went to the server, and the screen moves on to the next hole with the match status the server gave, Eagles one up. */
    private void sentAndOneUp(Activity scores) {
        String sent = sent("POST /api/holes");
        // Hole 1 of foursome 2003, followed by the four player ids and strokes in the order the
        // rows were typed.
        assertTrue(sent, sent.contains("hole_number=1&foursome_id=2003&" + STROKES));
        // The screen restarts its own class for the next hole, so the class name and lastHole 2
        // are checked along with the status.
        Intent second = nextScreen(scores, 10000);
        assertEquals(scores.getClass().getName(), second.getComponent().getClassName());
        assertEquals(2, second.getIntExtra("lastHole", 0));
        assertTrue(second.getStringExtra("match_statuses"), second.getStringExtra("match_statuses").contains("\"score\":\"1 UP\",\"thru\":\"Thru 1\""));
    }

    /**
     * Form-encoded player_ids[] and scores[] pairs: 1041 scored 4, 1042 scored 5, 1043 scored 5
     * and 1044 scored 6.
     */
    private static final String STROKES = "player_ids%5B%5D=1041&scores%5B%5D=4&player_ids%5B%5D=1042&scores%5B%5D=5"
            + "&player_ids%5B%5D=1043&scores%5B%5D=5&player_ids%5B%5D=1044&scores%5B%5D=6";

    @Test
    public void holeIsSentAndTheMatchStatusShown() {
        EnterScoresMatchPlayScoringStationActivity scores = enterFirstHole();
        scores.findViewById(R.id.sendScores).performClick();
        sentAndOneUp(scores);
    }

    @Test
    public void walkingScorerSendsTheHoleAndShowsTheMatchStatus() {
        // As walking scorer, the desk opens EnterScoresMatchPlayActivity, which has its own
        // keyboard ids and sends with a slide.
        matchDesk("is_walking_scorer", "true");
        EnterScoresMatchPlayActivity scores = firstRow(station("MATCHSS1", FoursomeListScoringStationsActivity.class), EnterScoresMatchPlayActivity.class);
        type(scores, R.id.list_linear_layout, R.id.enter_score_edit_text, R.id.keyboard_btn_4, R.id.keyboard_btn_5, R.id.keyboard_btn_5, R.id.keyboard_btn_6, R.id.keyboard_btn_verify_scores);
        slide(scores, R.id.slide_send_button);
        sentAndOneUp(scores);
    }

    @Test
    public void holeThatCannotBeSentIsQueuedForTheResendWorker() throws Exception {
        EnterScoresMatchPlayScoringStationActivity scores = enterFirstHole();
        // Stopped only after the screen has loaded, so the send is the only request that fails.
        TestBackend.stop();
        scores.findViewById(R.id.sendScores).performClick();
        failedAndQueued();
        List<ScoringStationsUpdateScoresRequest> queued = queued();
        // Takes the newest entry of the stored queue.
        ScoringStationsUpdateScoresRequest hole = queued.get(queued.size() - 1);
        assertEquals("2003", hole.getFoursomeId());
        assertEquals(1, hole.getHoleNumber());
        assertEquals(Arrays.asList("1041", "1042", "1043", "1044"), hole.getPlayerIds());
        assertEquals(Arrays.asList(4, 5, 5, 6), hole.getScores());
    }

    /** The app tells the user that the send failed (after six tries, about 12 s) and hands the queued send to WorkManager. */
    private static void failedAndQueued() throws Exception {
        // 30 s leaves room for the roughly 12 s of retries before the dialog appears.
        waitFor("the network message", 30000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Exactly one job carries ResendWorker's class name as its tag; get() blocks on the future
        // of work infos.
        assertEquals(1, WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(ResendWorker.class.getName()).get().size());
    }

    static void slide(Activity screen, int id) {
        SlideToActView slide = screen.findViewById(id);
        // Calls the slide's completion listener directly, the callback a finished drag would make.
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
    }

    /** Sets a setting of the match desk's GGID. */
    private void matchDesk(String setting, String value) {
        // Changes the backend's GGID entry in place. Every entry whose ggid equals MATCHSS1 gets
        // the setting.
        for (JsonElement g : server.state().getAsJsonArray("ggids")) {
            if (g.getAsJsonObject().get("ggid").getAsString().equals("MATCHSS1")) g.getAsJsonObject().addProperty(setting, value);
        }
    }

    /** Opens the first foursome on the extra-holes tab of the match desk (where extra holes may be added) and types the strokes of its first extra hole. */
    private <T extends Activity> T extraHole(Class<T> screen) {
        return extraHole(screen, "Hole");
    }

    /** As extraHole, with the given word for "hole" in the header ("Hole 19 • #1"). */
    private <T extends Activity> T extraHole(Class<T> screen, String holeWord) {
        matchDesk("extra_holes", "add");
        texts("hole", holeWord, "as", "AS"); // the screen reads the hole from its header, "Hole 19 • #1"
        FoursomeListScoringStationsActivity foursomes = station("MATCHSS1", FoursomeListScoringStationsActivity.class);
        rows(foursomes);
        // The extra-holes tab must be chosen before firstRow, which opens that tab's first
        // foursome.
        foursomes.findViewById(R.id.segment_extra_holes).performClick();
        T hole = firstRow(foursomes, screen);
        // The same strokes as STROKES, typed with this screen's keypad ids and verify key.
        type(hole, R.id.myListLayout, R.id.scoreInput, R.id.btn_4, R.id.btn_5, R.id.btn_5, R.id.btn_6, R.id.btnVerifyScores);
        return hole;
    }

    @Test
    public void extraHoleIsSentAndTheMatchStatusShown() {
        JsonObject match = server.state().getAsJsonArray("match_results").get(1).getAsJsonObject(); // foursome 2003's
        match.getAsJsonObject("team_1").addProperty("name", "Blue Eagles"); // the screen shows a team's name on two lines
        match.getAsJsonObject("team_2").addProperty("name", "Red Hawks");
        EnterScoresMatchPlayExtraHolesScoringStationActivity hole = extraHole(EnterScoresMatchPlayExtraHolesScoringStationActivity.class);
        slide(hole, R.id.saveSlideFinishAct);
        String sent = sent("POST /api/playoff_holes");
        // endsWith fixes both the values and the order: the strokes, then hole_position 1 and
        // actual_hole_number 1, are last.
        assertTrue(sent, sent.endsWith("foursome_id=2003&" + STROKES + "&hole_position=1&actual_hole_number=1"));
        // the screen starts again on the hole and asks for the match status
        EnterScoresMatchPlayExtraHolesScoringStationActivity next = opened(hole, EnterScoresMatchPlayExtraHolesScoringStationActivity.class);
        // The status request must come after the send. Its last index is compared with the send's
        // index, so a status request made only before the send keeps the wait going.
        waitFor("the match status", 10000, () -> server.requests().lastIndexOf("GET /api/rounds/202/foursomes/2003/match_play_status") > server.requests().indexOf(sent));
        TextView score = next.findViewById(R.id.score); // all square
        // The server's all-square status is shown with the word set through texts, so "AS" here
        // comes from the app's text, not the raw response.
        waitFor("the match status shown", 5000, () -> "AS".equals(score.getText().toString()));
        // After the extra hole, the header counter reads Thru 0.
        assertEquals("Thru 0", ((TextView) next.findViewById(R.id.hole)).getText().toString());
    }

    /** Where the word for "hole" is not four letters long, the walking scorer's extra hole still sends its course hole (the header reads "Green 19 • #1"). */
    @Test
    public void walkingScorersExtraHoleSendsItsCourseHoleWithAnotherWordForHole() {
        matchDesk("is_walking_scorer", "true");
        EnterScoresMatchPlayExtraHolesActivity hole = extraHole(EnterScoresMatchPlayExtraHolesActivity.class, "Green");
        slide(hole, R.id.saveSlideFinishAct);
        String sent = sent("POST /api/playoff_holes");
        // With the five-letter "Green" in the header, actual_hole_number is still 1.
        assertTrue(sent, sent.endsWith("&hole_position=1&actual_hole_number=1"));
    }

    @Test
    public void walkingScorersExtraHoleThatCannotBeSentIsQueued() throws Exception {
        matchDesk("is_walking_scorer", "true");
        EnterScoresMatchPlayExtraHolesActivity hole = extraHole(EnterScoresMatchPlayExtraHolesActivity.class);
        TestBackend.stop();
        slide(hole, R.id.saveSlideFinishAct);
        failedAndQueued();
        // get(0): this test queues only this one hole.
        ScoringStationsUpdateScoresRequest queued = queued().get(0);
        // The stored entry keeps its type as EXTRA_HOLE and the course hole number along with the
        // strokes.
        assertEquals(RequestType.EXTRA_HOLE, queued.getRequestType());
        assertEquals(Integer.valueOf(1), queued.getActualHoleNumber());
        assertEquals(Arrays.asList(4, 5, 5, 6), queued.getScores());
    }
}
