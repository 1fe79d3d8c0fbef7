/*
 * Drives a pace-of-play checkpoint station from sign-in to its foursome list and on to its
 * screens. The first test records a checkpoint time with the slide and compares the server's
 * expected time with the recorded one. It then edits the time to a quarter of an hour late and
 * checks the miss count and status the server returns, and that the foursome moves below the open
 * one in the list. The second test fills the rules-official form and checks the query the server
 * receives.
 */
package com.alrilio.android.leaguegenius.stations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.GeniusModel;
import com.alrilio.android.leaguegenius.ui.pace_of_play.CompletedHolePOP;
import com.alrilio.android.leaguegenius.ui.pace_of_play.PaceOfPlayActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.ncorti.slidetoact.SlideToActView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;

/** D4: a pace-of-play checkpoint records a foursome's time, shows what the server makes of it, and edits it. */
public class PaceOfPlayStationTest extends Screens {
    @Test
    public void checkpointTimeIsRecordedAndEdited() {
        // The first row of the list is foursome 2001, whose checkpoint paths below carry that id.
        PaceOfPlayActivity pace = firstRow(station("PACEPLAY", FoursomeListScoringVerificationActivity.class), PaceOfPlayActivity.class);
        TextView expected = pace.findViewById(R.id.expectedTime);
        // foursome 2001 tees off at 08:00; checkpoint 6001 (hole 9) is expected 135 minutes later
        waitFor("the expected time", 10000, () -> "10:15 AM".equals(expected.getText().toString()));

        // The listener is called directly, as a finished drag would call it, so no swipe gesture
        // is needed.
        SlideToActView slide = pace.findViewById(R.id.hole_completed_slide_button);
        slide.getOnSlideCompleteListener().onSlideComplete(slide);
        CompletedHolePOP done = opened(pace, CompletedHolePOP.class);
        String base = "/api/rounds/201/foursomes/2001/pace_of_play_checkpoints/6001/pace_of_play_observations";
        // Only the prefix is matched: the time sent is the device clock's, so it changes from run
        // to run.
        sent("POST " + base + "?time=");
        TextView recordedTime = done.findViewById(R.id.pop_recorded_time);
        // Any text ending in M (AM or PM) shows the server's answer has filled the field, whatever
        // the clock read.
        waitFor("the recorded time", 10000, () -> recordedTime.getText().toString().endsWith("M"));
        assertEquals("10:15 AM", ((TextView) done.findViewById(R.id.pop_expected_time)).getText().toString());

        // the observer corrects the time to a quarter of an hour after the expected time: a missed checkpoint
        done.findViewById(R.id.pop_edit_btn).performClick();
        TimePicker picker = done.findViewById(R.id.timePicker);
        // With 10:30 against the expected 10:15, the checkpoint is 15 minutes late.
        picker.setHour(10);
        picker.setMinute(30);
        done.findViewById(R.id.btn_update).performClick();
        waitFor("the edit", 10000, () -> "10:30 AM".equals(recordedTime.getText().toString()));
        // The edit goes to observation 1 under the same checkpoint path. The failure message lists
        // every request, so a wrong path can be seen.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("PATCH " + base + "/1/update?time=10:30")));
        // These values come from the server's answer to the PATCH, not from the screen's own
        // arithmetic.
        assertEquals("1", ((TextView) done.findViewById(R.id.pop_miss_count)).getText().toString());
        assertEquals("late", ((TextView) done.findViewById(R.id.pop_status)).getText().toString());

        // reopened, the list shows 2001 checked, after the open 2002
        ListView rows = rows(station("PACEPLAY", FoursomeListScoringVerificationActivity.class));
        // A fresh sign-in gives a new list. Row 1 is built anew by the adapter and must show the
        // checked mark.
        waitFor("2001 checked", 10000, () -> rows.getAdapter().getView(1, null, rows).findViewById(R.id.checked_foursome).getVisibility() == View.VISIBLE);
        // The checked foursome at row 1 leaves row 0 for 2002, the one still open.
        assertEquals("2001", ((GeniusModel.Foursome) rows.getAdapter().getItem(1)).foursomeId);
    }

    @Test
    public void rulesOfficialIsRequested() {
        FoursomeListScoringVerificationActivity foursomes = station("PACEPLAY", FoursomeListScoringVerificationActivity.class);
        // Waits for the foursomes to load first, because the form's player list comes from the
        // first open foursome.
        rows(foursomes);
        foursomes.findViewById(R.id.tv_rules_official).performClick();
        // The dialog is added by a fragment transaction that runs on the looper, so it is polled
        // for by its tag.
        waitFor("the request form", 5000, () -> foursomes.getSupportFragmentManager().findFragmentByTag("dialog_fragment_tag") != null);
        View form = ((DialogFragment) foursomes.getSupportFragmentManager().findFragmentByTag("dialog_fragment_tag")).requireView();
        // at a checkpoint the hole is the checkpoint's (9); the second player of the first open foursome
        Spinner player = form.findViewById(R.id.spPlayer);
        // Index 1 is the second player, who is sent below as player_id=1002.
        player.setSelection(1);
        ((EditText) form.findViewById(R.id.etCallbackNumber)).setText("5550100");
        // Picks the location that appears as location=Green in the request.
        form.findViewById(R.id.btnGreen).performClick();
        form.findViewById(R.id.btnRequestOfficial).performClick();
        waitFor("the success banner", 10000, () -> form.findViewById(R.id.clSuccessView).getVisibility() == View.VISIBLE);
        String sent = sent("POST /api/leagues/1/request_official");
        assertTrue(sent, sent.contains("round_id=201&player_id=1002&player_callback_number=5550100&course_id=301&hole=9&location=Green"));
    }
}
