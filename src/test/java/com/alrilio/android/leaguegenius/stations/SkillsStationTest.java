package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.dcp_station.EnterScores;
import com.alrilio.android.leaguegenius.ui.dcp_station.FoursomeListDCP;
import com.alrilio.android.leaguegenius.ui.record_driving_distance.RecordDrivingDistance;
import com.alrilio.android.leaguegenius.ui.scoring_stations.ScoringStationsDescriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;

/**
 * D3: the skills stations. A drive, chip and putt station posts a player's skill points; a
 * driving-distance station posts the first foursome's distances, and refuses while one is missing.
 * (A phone-sized screen, so the driving-distance list shows all four players above its keypad.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SkillsStationTest {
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
    public void drivePointsArePosted() {
        Intent description = Screens.loginWithGgid("DCPSTAT1");
        assertEquals(ScoringStationsDescriptionActivity.class.getName(), description.getComponent().getClassName());
        ScoringStationsDescriptionActivity desc = Screens.open(description);
        desc.findViewById(R.id.continue_btn).performClick();
        Intent list = Screens.nextScreen(desc, 10000);
        assertEquals(FoursomeListDCP.class.getName(), list.getComponent().getClassName());
        FoursomeListDCP foursomes = Screens.open(list);
        RecyclerView rows = foursomes.findViewById(R.id.fsl_recyclerview);
        Screens.waitFor("the round's foursomes", 10000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Screens.waitFor("the foursomes shown", 5000, () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent entry = Screens.nextScreen(foursomes, 5000);
        assertEquals(EnterScores.class.getName(), entry.getComponent().getClassName());
        EnterScores scores = Screens.open(entry);
        Screens.waitFor("the drive's first attempt", 10000, () -> scores.findViewById(R.id.score_dropdown) != null);
        Spinner firstDrive = scores.findViewById(R.id.score_dropdown);
        firstDrive.setSelection(3); // "2 pts"
        Screens.waitFor("the drive posted", 10000, () -> server.requests().stream().anyMatch(r -> r.startsWith("POST /api/holes")));
        String sent = server.requests().stream().filter(r -> r.startsWith("POST /api/holes")).findFirst().get();
        assertTrue(sent, sent.contains("hole_number=1&scores%5B%5D=2&player_ids%5B%5D="));
    }

    /** Signs in at the driving-distance station and opens the first foursome's distance entry. */
    private RecordDrivingDistance openDistanceEntry() {
        Intent station = Screens.loginWithGgid("DRIVING1");
        assertEquals(RecordDrivingDistance.class.getName(), station.getComponent().getClassName());
        RecordDrivingDistance screen = Screens.open(station);
        Screens.waitFor("the description", 5000, () -> screen.findViewById(R.id.btnContinue) != null);
        screen.findViewById(R.id.btnContinue).performClick();
        Screens.waitFor("the foursomes", 10000, () -> shownRows(screen, R.id.recyclerView) > 0);
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Screens.waitFor("the players", 10000, () -> shownRows(screen, R.id.recordingsList) > 0);
        return screen;
    }

    private static int shownRows(RecordDrivingDistance screen, int listId) {
        View list = screen.findViewById(listId);
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildCount() : 0;
    }

    /** Types a three-digit distance for the first players; the app moves on to the next field after each. */
    private static void typeDistances(RecordDrivingDistance screen, int players) {
        RecyclerView list = screen.findViewById(R.id.recordingsList);
        Screens.tap(list.getChildAt(0).findViewById(R.id.score));
        for (int i = 0; i < players; i++) {
            screen.findViewById(R.id.btn2).performClick();
            screen.findViewById(R.id.btn4).performClick();
            screen.findViewById(R.id.btn5).performClick();
        }
    }

    @Test
    public void drivingDistancesArePosted() {
        RecordDrivingDistance screen = openDistanceEntry();
        typeDistances(screen, 4);
        screen.findViewById(R.id.save).performClick();
        Screens.waitFor("the distances posted", 10000, () -> server.requests().stream().anyMatch(r -> r.startsWith("POST /api/rounds/201/driving_distances")));
        String sent = server.requests().stream().filter(r -> r.startsWith("POST /api/rounds/201/driving_distances")).findFirst().get();
        for (String player : new String[] {"1001", "1002", "1003", "1004"}) {
            assertTrue(sent, sent.contains("{\"id\":\"" + player + "\",\"distance\":\"245\"}"));
        }
    }

    @Test
    public void aMissingDistanceIsNotPosted() {
        RecordDrivingDistance screen = openDistanceEntry();
        typeDistances(screen, 3);
        screen.findViewById(R.id.save).performClick();
        String warning = TranslationsStringsProvider.INSTANCE.getString("not_include_distances_for_all_golfers", screen);
        Screens.waitFor("the warning", 5000, () -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && shown.isShowing() && warning.equals(String.valueOf(shadowOf(shown).getMessage()));
        });
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/rounds/201/driving_distances")));
    }
}
