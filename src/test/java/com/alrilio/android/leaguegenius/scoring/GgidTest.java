/*
 * Drives the GGID flow against the test server. A typed GGID reaches the GGID screen, and a tapped
 * name starts either the scores pager or the match results screen. The assertions read the started
 * intents' extras and the server's foursome record.
 */
package com.alrilio.android.leaguegenius.scoring;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity;
import com.alrilio.android.leaguegenius.ui.WltActivity;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1: a foursome GGID: the player taps their name and reaches score entry for their foursome. */
@RunWith(RobolectricTestRunner.class)
public class GgidTest extends ScoringTestBase {

    @Test
    public void tappingYourNameOpensScoreEntryForYourFoursome() {
        EnterScoresPagerActivity pager = openPager("FOURSOM2"); // the round's second foursome
        assertEquals("2002", pager.getIntent().getStringExtra("foursome_id"));
        assertEquals("201", pager.getIntent().getStringExtra("round_id"));
        score(pager, 0).requestFocus();
        keys(pager, R.id.btn_7, R.id.btn_7, R.id.btn_7, R.id.btn_7, R.id.editScoreBtnSave);
        // Saving is asynchronous, so the test polls until player 1005's list in foursome 2002
        // holds a 7; each keypad key fills one row, so four 7s fill all four rows.
        runUntil(() -> record("foursomes", "id", "2002").getAsJsonObject("scores").getAsJsonArray("1005").contains(new JsonPrimitive(7)));
    }

    @Test
    public void aMatchRoundGoesToTheMatchResults() {
        tapName(typeGgid("MATCHFS1"), 0);

        Intent match = startedActivity(WltActivity.class);
        assertEquals("match_hbh", match.getStringExtra("event_type"));
        assertEquals("2003", match.getStringExtra("foursome_id"));
    }
}
