package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.dcp_station.EnterScores;
import com.alrilio.android.leaguegenius.ui.dcp_station.FoursomeListDCP;
import com.alrilio.android.leaguegenius.ui.record_driving_distance.RecordDrivingDistance;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * D3: the skills stations. A drive, chip and putt station posts a player's skill points, and its
 * list shows a foursome with a first chip score in progress; a driving-distance station posts the first foursome's distances, and refuses while one is missing.
 * (A phone-sized screen, so the driving-distance list shows all four players above its keypad.)
 */
@Config(qualifiers = "w411dp-h891dp")
public class SkillsStationTest extends Screens {
    @Test
    public void drivePointsArePosted() {
        EnterScores scores = openFirstFoursome("DCPSTAT1");
        waitFor("the drive's first attempt", 10000, () -> scores.findViewById(R.id.score_dropdown) != null);
        Spinner firstDrive = scores.findViewById(R.id.score_dropdown);
        firstDrive.setSelection(3); // "2 pts"
        String sent = sent("POST /api/holes");
        assertTrue(sent, sent.contains("hole_number=1&scores%5B%5D=2&player_ids%5B%5D="));
    }

    @Test
    public void aFirstChipScoreShowsTheFoursomeInProgress() {
        EnterScores scores = openFirstFoursome("CHIPPUTT");
        View chip = scores.findViewById(R.id.layout_EnterScoresContainerChip);
        waitFor("the chip's first attempt", 10000, () -> chip.findViewById(R.id.score_dropdown) != null);
        Spinner firstChip = chip.findViewById(R.id.item_dcp_distance).findViewById(R.id.score_dropdown);
        firstChip.setSelection(3); // "2 pts"
        String sent = sent("POST /api/holes");
        assertTrue(sent, sent.contains("hole_number=4&scores%5B%5D=2&player_ids%5B%5D="));

        FoursomeListDCP again = station("CHIPPUTT", FoursomeListDCP.class);
        RecyclerView shown = again.findViewById(R.id.fsl_recyclerview);
        waitFor("the foursomes shown again", 10000, () -> shown.getChildCount() > 0);
        // in progress is the orange badge (a bitmap); not started is the red circle (a shape)
        Drawable status = shown.getChildAt(0).findViewById(R.id.status).getBackground();
        assertTrue(String.valueOf(status), status instanceof BitmapDrawable);
    }

    /** Signs in at a drive, chip and putt station and opens the first foursome's score entry. */
    private EnterScores openFirstFoursome(String ggid) {
        FoursomeListDCP foursomes = station(ggid, FoursomeListDCP.class);
        RecyclerView rows = foursomes.findViewById(R.id.fsl_recyclerview);
        waitFor("the round's foursomes", 10000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        waitFor("the foursomes shown", 5000, () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        EnterScores scores = opened(foursomes, EnterScores.class);
        return scores;
    }

    /** Signs in at the driving-distance station and opens the first foursome's distance entry. */
    private RecordDrivingDistance openDistanceEntry() {
        RecordDrivingDistance screen = open(loginWithGgid("DRIVING1"));
        waitFor("the description", 5000, () -> screen.findViewById(R.id.btnContinue) != null);
        screen.findViewById(R.id.btnContinue).performClick();
        waitFor("the foursomes", 10000, () -> shownRows(screen, R.id.recyclerView) > 0);
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        waitFor("the players", 10000, () -> shownRows(screen, R.id.recordingsList) > 0);
        return screen;
    }

    private static int shownRows(RecordDrivingDistance screen, int listId) {
        View list = screen.findViewById(listId);
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildCount() : 0;
    }

    /** Types a three-digit distance for the first players; the app moves on to the next field after each. */
    private static void typeDistances(RecordDrivingDistance screen, int players) {
        RecyclerView list = screen.findViewById(R.id.recordingsList);
        tap(list.getChildAt(0).findViewById(R.id.score));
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
        String sent = sent("POST /api/rounds/201/driving_distances");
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
        waitFor("the warning", 5000, () -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            return shown != null && shown.isShowing() && warning.equals(String.valueOf(shadowOf(shown).getMessage()));
        });
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/rounds/201/driving_distances")));
    }
}
