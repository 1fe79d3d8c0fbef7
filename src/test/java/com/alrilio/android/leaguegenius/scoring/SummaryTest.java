/*
 * Plays a foursome GGID's card to its end. The server gives foursome 2001 seventeen played holes
 * and turns on the summary confirmation, so saving hole 18 offers the summary. The test edits a
 * cell there, posts the card and confirms it. It then expects the server record to be completed
 * and the leaderboard web screen to open for round 201.
 */
package com.alrilio.android.leaguegenius.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity;
import com.alrilio.android.leaguegenius.ui.EnterScoresSummary;
import com.alrilio.android.leaguegenius.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** C3: the scorecard summary after the last hole: edit a score, post the card, confirm the final scores. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest extends ScoringTestBase {

    /** The score cells of the summary's tables (the hole, yardage, par and handicap cells are disabled). */
    private static void cells(View view, List<EditText> out) {
        // Only enabled et_hole_score cells are kept, in depth-first layout order, so index 0 is
        // player 1001's hole 1.
        if (view instanceof EditText && view.getId() == R.id.et_hole_score && view.isEnabled()) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) cells(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void theCardIsPostedAndConfirmedThenTheLeaderboardOpens() {
        played("2001", 17);
        record("ggids", "ggid", "FOURSOM1").addProperty("summary_confirmation_button", true);
        EnterScoresPagerActivity pager = openPager("FOURSOM1");

        // hole 18, the last of the card: the summary is offered
        score(pager, 0).requestFocus();
        keys(pager, R.id.btn_5, R.id.btn_4, R.id.btn_3, R.id.btn_6, R.id.editScoreBtnSave);
        // The positive button of the dialog shown after the last hole accepts the summary.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        EnterScoresSummary summary = open(EnterScoresSummary.class, startedActivity(EnterScoresSummary.class));

        List<EditText> cells = new ArrayList<>();
        cells(summary.findViewById(R.id.ll_tables), cells);
        cells.get(0).requestFocus();
        // The 7 replaces player 1001's hole-1 score of 4 set by played(); the checks below show it
        // was posted while hole 18 keeps the 5 entered in the pager.
        cells.get(0).setText("7");
        keys(summary, R.id.cvSaveScoresPortrait);
        runUntil(() -> record("foursomes", "id", "2001").getAsJsonObject("scores").getAsJsonArray("1001").get(0).getAsInt() == 7);
        assertEquals(5, record("foursomes", "id", "2001").getAsJsonObject("scores").getAsJsonArray("1001").get(17).getAsInt());

        keys(summary, R.id.view_leaderboard_button);
        // Confirming the final scores marks the foursome completed on the server, and the
        // leaderboard screen then starts.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        Intent leaderboard = startedActivity(WebActivity.class);
        assertTrue(record("foursomes", "id", "2001").get("is_completed").getAsBoolean());
        assertTrue(leaderboard.getDataString().contains("201"));
    }
}
