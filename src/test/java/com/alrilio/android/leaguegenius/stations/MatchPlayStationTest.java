package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.provider.database.AppDatabase;
import com.alrilio.android.leaguegenius.service.ResendWorker;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.server.StandInServer;

/**
 * D1, match play at a scoring station: the hole's scores go to the server, the match status comes
 * back; a hole that cannot be sent is kept in Room and handed to WorkManager for ResendWorker.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPlayStationTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        Screens.forgetEarlierTests();
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Signs in at the match desk, opens the match's foursome and types the first hole's strokes (Eagles 4, 5; Hawks 5, 6). */
    private EnterScoresMatchPlayScoringStationActivity enterFirstHole() {
        Intent description = Screens.loginWithGgid("MATCHSS1");
        ScoringStationsDescriptionActivity desc = Screens.open(description);
        desc.findViewById(R.id.continue_btn).performClick();
        Intent list = Screens.nextScreen(desc, 5000);
        assertEquals(FoursomeListScoringStationsActivity.class.getName(), list.getComponent().getClassName());
        FoursomeListScoringStationsActivity foursomes = Screens.open(list);
        ListView rows = foursomes.findViewById(R.id.listView);
        Screens.waitFor("the round's foursomes", 10000, () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent entry = Screens.nextScreen(foursomes, 5000);
        assertEquals(EnterScoresMatchPlayScoringStationActivity.class.getName(), entry.getComponent().getClassName());
        EnterScoresMatchPlayScoringStationActivity scores = Screens.open(entry);
        ViewGroup players = scores.findViewById(R.id.list);
        Screens.waitFor("the players", 10000, () -> players.getChildCount() >= 4);
        int[] keys = {R.id.btn4, R.id.btn5, R.id.btn5, R.id.btn6};
        for (int i = 0; i < 4; i++) {
            Screens.tap(players.getChildAt(i).findViewById(R.id.holeScore));
            scores.findViewById(keys[i]).performClick();
        }
        scores.findViewById(R.id.btn12).performClick();
        return scores;
    }

    @Test
    public void holeIsSentAndTheMatchStatusShown() {
        EnterScoresMatchPlayScoringStationActivity scores = enterFirstHole();
        scores.findViewById(R.id.sendScores).performClick();
        Screens.waitFor("the hole sent", 10000, () -> server.requests().stream().anyMatch(r -> r.startsWith("POST /api/holes")));
        String sent = server.requests().stream().filter(r -> r.startsWith("POST /api/holes")).findFirst().get();
        assertTrue(sent, sent.contains("hole_number=1&foursome_id=2003&player_ids%5B%5D=1041&scores%5B%5D=4&player_ids%5B%5D=1042&scores%5B%5D=5"
                + "&player_ids%5B%5D=1043&scores%5B%5D=5&player_ids%5B%5D=1044&scores%5B%5D=6"));
        // the screen moves on to the next hole with the match status the server gave, Eagles one up
        Intent second = Screens.nextScreen(scores, 10000);
        assertEquals(EnterScoresMatchPlayScoringStationActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(2, second.getIntExtra("lastHole", 0));
        assertTrue(second.getStringExtra("match_statuses"), second.getStringExtra("match_statuses").contains("\"score\":\"1 UP\",\"thru\":\"Thru 1\""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void holeThatCannotBeSentIsQueuedForTheResendWorker() throws Exception {
        EnterScoresMatchPlayScoringStationActivity scores = enterFirstHole();
        TestBackend.stop();
        scores.findViewById(R.id.sendScores).performClick();
        String network = TranslationsStringsProvider.INSTANCE.getString("network_scores_message", scores);
        // the app tries six times, about 12 s, before it gives up
        Screens.waitFor("the network message", 30000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, WorkManager.getInstance(scores).getWorkInfosByTag(ResendWorker.class.getName()).get().size());
        // the view model writes on its own thread, and Room reads off the main thread
        ExecutorService io = Executors.newSingleThreadExecutor();
        List<ScoringStationsUpdateScoresRequest>[] queued = new List[1];
        Screens.waitFor("the queued hole", 5000, () -> {
            try {
                queued[0] = io.submit(() -> AppDatabase.Companion.getDatabase(scores).scoringStationsUpdateScoresDao().getRequests()).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !queued[0].isEmpty();
        });
        io.shutdown();
        ScoringStationsUpdateScoresRequest hole = queued[0].get(queued[0].size() - 1);
        assertEquals("2003", hole.getFoursomeId());
        assertEquals(1, hole.getHoleNumber());
        assertEquals(Arrays.asList("1041", "1042", "1043", "1044"), hole.getPlayerIds());
        assertEquals(Arrays.asList(4, 5, 5, 6), hole.getScores());
    }
}
