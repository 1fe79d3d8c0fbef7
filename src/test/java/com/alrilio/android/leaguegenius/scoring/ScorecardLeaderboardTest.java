/*
 * Tests two round-list routes for a manager signed in by e-mail. One is the scorecard screen, with
 * its legend and its enter-score button. The other is the native leaderboard, with its gross/net
 * and name-sort buttons. Screens are compared through text(), which flattens a view tree into each
 * TextView's text followed by '|', so a row reads like "4|name|3|+3||". The @After hook empties
 * the translations a test installs, because TranslationsStringsProvider.INSTANCE lasts across
 * tests.
 */
package com.alrilio.android.leaguegenius.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.utils.ScorecardsLegendSpinner;
import com.facebook.react.bridge.JavaOnlyMap;
import com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity;
import com.alrilio.android.leaguegenius.ui.LeaderboardActivity;
import com.alrilio.android.leaguegenius.ui.RoundListActivity;
import com.alrilio.android.leaguegenius.ui.ScorecardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C4: a round's scorecards and its native leaderboard, each opened from the round list. */
@RunWith(RobolectricTestRunner.class)
public class ScorecardLeaderboardTest extends ScoringTestBase {

    /** The manager's round list of league 1 in the given mode; round 201 is tapped. */
    private Intent tapRound201(Intent mode, Class<? extends android.app.Activity> opens) {
        emailLogin("manager@example.com");
        leagueColors(30, 110, 60);
        // The caller's Intent carries the mode extra; only the target class and league 1 are set
        // here, so the same round list opens either scorecards or the leaderboard.
        mode.setClass(app, RoundListActivity.class).putExtra("com.alrilio.android.leaguegenius.extra.league_id", "1");
        RoundListActivity rounds = Robolectric.buildActivity(RoundListActivity.class, mode).setup().get();
        ListView list = rounds.findViewById(android.R.id.list);
        // League 1 lists three rounds; the loop finds round 201's position by id rather than
        // assuming an order.
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            if ("201".equals(((RoundListActivity.RoundAdapter) list.getAdapter()).getRoundId(i))) shadowOf(list).performItemClick(i);
        }
        // The tap starts the screen for the mode, and its intent is returned for the caller to
        // build.
        return startedActivity(opens);
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // Every TextView adds its text and a '|', so an empty field still shows as '||' and rows
        // compare as whole strings; children are visited depth-first in layout order.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static ScorecardsLegendSpinner legend(View view) {
        if (view instanceof ScorecardsLegendSpinner) return (ScorecardsLegendSpinner) view;
        // This is a depth-first search that returns the first ScorecardsLegendSpinner, or null;
        // for a view that is not a ViewGroup the loop condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ScorecardsLegendSpinner found = legend(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String row(ListView list, int position) {
        return text(list.getAdapter().getView(position, null, list));
    }

    @After
    public void noTranslations() {
        // Resetting the shared singleton keeps the leaderboard test's words out of other tests.
        TranslationsStringsProvider.INSTANCE.setTranslationsStrings(new JavaOnlyMap());
    }

    @Test
    public void theScorecardsShowTheLegendAndOpenACardForEditing() {
        Intent intent = tapRound201(new Intent().putExtra("click_source", "scorecards"), ScorecardActivity.class);
        ScorecardActivity cards = Robolectric.buildActivity(ScorecardActivity.class, intent).setup().get();
        View frame = cards.findViewById(R.id.scorecard_frame);
        runUntil(() -> text(frame).contains("Alice Adams"));
        assertTrue(text(frame).contains("|Dev Dunn (22)|"));

        ScorecardsLegendSpinner legend = legend(frame);
        ((View) frame.findViewById(R.id.textview_scorecard).getParent()).performClick();
        assertEquals(View.VISIBLE, legend.getVisibility());
        assertEquals(6, legend.getAdapter().getCount());

        assertTrue(cards.findViewById(R.id.scorecard_enter_score_btn).isShown());
        // The enter-score button starts the pager for foursome 2001 of round 201, as the extras
        // below confirm.
        keys(cards, R.id.scorecard_enter_score_btn);
        Intent pager = startedActivity(EnterScoresPagerActivity.class);
        assertEquals("2001", pager.getStringExtra("foursome_id"));
        assertEquals("201", pager.getStringExtra("round_id"));
    }

    @Test
    public void theLeaderboardRanksByGrossOrNetAndSortsByName() {
        // the selectors match a button's label to these translated words
        JavaOnlyMap words = new JavaOnlyMap();
        // Keys are lower-case and values are the shown labels, for example "net" to "Net".
        for (String word : new String[]{"Position", "Name", "Gross", "Net"}) words.putString(word.toLowerCase(), word);
        TranslationsStringsProvider.INSTANCE.setTranslationsStrings(words);
        Intent intent = tapRound201(new Intent().putExtra(RoundListActivity.EXTRA_FORWARD_TO_LEADERBOARD, true), LeaderboardActivity.class);
        LeaderboardActivity board = Robolectric.buildActivity(LeaderboardActivity.class, intent).setup().get();
        // Android tells the round table's change to loaders of the round's sub-paths too; Robolectric does not
        runUntil(() -> serverGot("GET /api/rounds/201/foursomes"));
        app.getContentResolver().notifyChange(GeniusModel.Round.buildRoundLeaderboardUri("201"), null);
        ListView list = board.findViewById(android.R.id.list);
        // Eight rows cover both foursomes' players; only foursome 2002's have holes played.
        runUntil(() -> list.getAdapter().getCount() == 8);
        // foursome 2002 has played holes 1-3; foursome 2001 has not started
        assertEquals("T1|Eve Evans|3|+1||", row(list, 0));
        assertEquals("4|Gail Grant|3|+3||", row(list, 3));

        // Switching to net relabels the header and reranks the same rows, so the +3 gross row
        // becomes E and ties for second.
        keys(board, R.id.leaderboard_score_net);
        assertEquals("Net", ((TextView) board.findViewById(R.id.leaderboard_score_header)).getText().toString());
        assertEquals("1|Hugo Hill|3|-1||", row(list, 0));
        assertEquals("T2|Gail Grant|3|E||", row(list, 3));

        // Sorting by name keeps each row's net position but reorders the rows; a player who has
        // not started shows '-' for position and holes.
        keys(board, R.id.leaderboard_sort_name);
        // by name among the players who have started, then the rest
        assertEquals("T2|Eve Evans|3|E||", row(list, 0));
        assertEquals("1|Hugo Hill|3|-1||", row(list, 3));
        assertEquals("-|Alice Adams|-|||", row(list, 4));
    }
}
