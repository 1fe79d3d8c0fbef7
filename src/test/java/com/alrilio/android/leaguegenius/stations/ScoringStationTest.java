package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** D1: a scoring station, from the GGID login through its foursome list to the scores it sends. */
@RunWith(RobolectricTestRunner.class)
public class ScoringStationTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        Screens.forgetEarlierTests();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void strokePlayStationSendsTheFoursomesScores() {
        Intent description = Screens.loginWithGgid("SCORING1");
        assertEquals(ScoringStationsDescriptionActivity.class.getName(), description.getComponent().getClassName());
        ScoringStationsDescriptionActivity desc = Screens.open(description);
        desc.findViewById(R.id.continue_btn).performClick();
        Intent list = Screens.nextScreen(desc, 5000);
        assertEquals(FoursomeListScoringStationsActivity.class.getName(), list.getComponent().getClassName());
        FoursomeListScoringStationsActivity foursomes = Screens.open(list);
        ListView rows = foursomes.findViewById(R.id.listView);
        Screens.waitFor("the round's foursomes", 10000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent entry = Screens.nextScreen(foursomes, 5000);
        assertEquals(EnterScoresScoringStationsActivityV2.class.getName(), entry.getComponent().getClassName());
        EnterScoresScoringStationsActivityV2 scores = Screens.open(entry);
        Screens.waitFor("the player's holes", 5000, () -> ((ViewGroup) scores.findViewById(R.id.hs_list_linear_layout)).getChildCount() > 0);
        EditText firstHole = scores.findViewById(R.id.score_top);
        Screens.tap(firstHole);
        scores.findViewById(R.id.s4).performClick();
        assertEquals("4", firstHole.getText().toString());
        scores.findViewById(R.id.sverify_scores).performClick();
        scores.findViewById(R.id.send_scores_btn).performClick();
        Screens.waitFor("the scores sent", 10000, () -> server.requests().stream().anyMatch(r -> r.startsWith("POST /api/scores")));
        String sent = server.requests().stream().filter(r -> r.startsWith("POST /api/scores")).findFirst().get();
        assertTrue(sent, sent.contains("player_ids%5B%5D=1001&scores%5B%5D=4%2C-1%2C"));
    }

    @Test
    public void searchKeepsTheFoursomesWithThatName() {
        ScoringStationsDescriptionActivity desc = Screens.open(Screens.loginWithGgid("SCORING1"));
        desc.findViewById(R.id.continue_btn).performClick();
        FoursomeListScoringStationsActivity foursomes = Screens.open(Screens.nextScreen(desc, 5000));
        ListView rows = foursomes.findViewById(R.id.listView);
        Screens.waitFor("the round's foursomes", 10000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        ((SearchView) foursomes.findViewById(R.id.searchFoursome)).setQuery("grant", true);
        Screens.waitFor("the search", 5000, () -> rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_foursome_list_ss_activity_names) == null);
        View second = rows.getAdapter().getView(1, null, rows);
        assertTrue(((TextView) second.findViewById(R.id.tv_foursome_list_ss_activity_names)).getText().toString().contains("Grant"));
        rows.performItemClick(second, 1, 1);
        Intent entry = Screens.nextScreen(foursomes, 5000);
        assertEquals("2002", entry.getStringExtra("com.golfgenius.android.leaguegenius.extra.foursome_id"));
    }
}
