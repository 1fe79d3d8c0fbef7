package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.service.ResendWorker;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;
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
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    /** Signs in at the match desk, opens the match's foursome and types the first hole's strokes (Eagles 4, 5; Hawks 5, 6). */
    private static EnterScoresMatchPlayScoringStationActivity enterFirstHole() {
        EnterScoresMatchPlayScoringStationActivity scores = firstRow(station("MATCHSS1", FoursomeListScoringStationsActivity.class), EnterScoresMatchPlayScoringStationActivity.class);
        ViewGroup players = scores.findViewById(R.id.list);
        waitFor("the players", 10000, () -> players.getChildCount() >= 4);
        int[] keys = {R.id.btn4, R.id.btn5, R.id.btn5, R.id.btn6};
        for (int i = 0; i < 4; i++) {
            tap(players.getChildAt(i).findViewById(R.id.holeScore));
            scores.findViewById(keys[i]).performClick();
        }
        scores.findViewById(R.id.btn12).performClick();
        return scores;
    }

    @Test
    public void holeIsSentAndTheMatchStatusShown() {
        EnterScoresMatchPlayScoringStationActivity scores = enterFirstHole();
        scores.findViewById(R.id.sendScores).performClick();
        String sent = sent("POST /api/holes");
        assertTrue(sent, sent.contains("hole_number=1&foursome_id=2003&player_ids%5B%5D=1041&scores%5B%5D=4&player_ids%5B%5D=1042&scores%5B%5D=5"
                + "&player_ids%5B%5D=1043&scores%5B%5D=5&player_ids%5B%5D=1044&scores%5B%5D=6"));
        // the screen moves on to the next hole with the match status the server gave, Eagles one up
        Intent second = nextScreen(scores, 10000);
        assertEquals(EnterScoresMatchPlayScoringStationActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(2, second.getIntExtra("lastHole", 0));
        assertTrue(second.getStringExtra("match_statuses"), second.getStringExtra("match_statuses").contains("\"score\":\"1 UP\",\"thru\":\"Thru 1\""));
    }

    @Test
    public void holeThatCannotBeSentIsQueuedForTheResendWorker() throws Exception {
        EnterScoresMatchPlayScoringStationActivity scores = enterFirstHole();
        TestBackend.stop();
        scores.findViewById(R.id.sendScores).performClick();
        // the app tries six times, about 12 s, before it gives up
        waitFor("the network message", 30000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, WorkManager.getInstance(scores).getWorkInfosByTag(ResendWorker.class.getName()).get().size());
        List<ScoringStationsUpdateScoresRequest> queued = queued();
        ScoringStationsUpdateScoresRequest hole = queued.get(queued.size() - 1);
        assertEquals("2003", hole.getFoursomeId());
        assertEquals(1, hole.getHoleNumber());
        assertEquals(Arrays.asList("1041", "1042", "1043", "1044"), hole.getPlayerIds());
        assertEquals(Arrays.asList(4, 5, 5, 6), hole.getScores());
    }
}
