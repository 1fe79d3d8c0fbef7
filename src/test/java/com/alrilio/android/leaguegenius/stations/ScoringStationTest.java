/*
 * Drives a scoring station from the SCORING1 sign-in. One test enters a 4 for the first player's
 * first hole through the on-screen keypad, then verifies and sends it, and checks the form body
 * the server receives. The other searches the foursome list by name and checks that tapping the
 * remaining match opens the score screen for foursome 2002.
 */
package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;

import org.junit.Test;

/** D1: a scoring station, from the GGID login through its foursome list to the scores it sends. */
public class ScoringStationTest extends Screens {
    @Test
    public void strokePlayStationSendsTheFoursomesScores() {
        FoursomeListScoringStationsActivity foursomes = station("SCORING1", FoursomeListScoringStationsActivity.class);
        EnterScoresScoringStationsActivityV2 scores = firstRow(foursomes, EnterScoresScoringStationsActivityV2.class);
        // The hole fields are added after the foursome's data loads, so the test waits for the
        // first child before typing.
        waitFor("the player's holes", 5000, () -> ((ViewGroup) scores.findViewById(R.id.hs_list_linear_layout)).getChildCount() > 0);
        EditText firstHole = scores.findViewById(R.id.score_top);
        // The tap gives the field focus; the keypad types into the activity's current focus, which
        // tap keeps in step.
        tap(firstHole);
        scores.findViewById(R.id.s4).performClick();
        assertEquals("4", firstHole.getText().toString());
        // Verifying comes before sending, in the order the screen expects.
        scores.findViewById(R.id.sverify_scores).performClick();
        scores.findViewById(R.id.send_scores_btn).performClick();
        String sent = sent("POST /api/scores");
        // scores%5B%5D is the URL encoding of scores[]. The 4 just typed leads player 1001's
        // comma-separated list, encoded as %2C.
        assertTrue(sent, sent.contains("player_ids%5B%5D=1001&scores%5B%5D=4%2C-1%2C"));
    }

    @Test
    public void searchKeepsTheFoursomesWithThatName() {
        FoursomeListScoringStationsActivity foursomes = station("SCORING1", FoursomeListScoringStationsActivity.class);
        ListView rows = rows(foursomes);
        // The round has two foursomes before the search.
        assertEquals(2, rows.getAdapter().getCount());
        ((SearchView) foursomes.findViewById(R.id.searchFoursome)).setQuery("grant", true);
        // After the search, row 0 no longer has a names view, so it is not a foursome row. The
        // matching foursome moves to row 1.
        waitFor("the search", 5000, () -> rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_foursome_list_ss_activity_names) == null);
        View second = rows.getAdapter().getView(1, null, rows);
        assertTrue(((TextView) second.findViewById(R.id.tv_foursome_list_ss_activity_names)).getText().toString().contains("Grant"));
        // Clicks position 1 with id 1, the row just checked.
        rows.performItemClick(second, 1, 1);
        // The foursome id travels to the next screen as an intent extra.
        assertEquals("2002", nextScreen(foursomes, 5000).getStringExtra("com.golfgenius.android.leaguegenius.extra.foursome_id"));
    }
}
