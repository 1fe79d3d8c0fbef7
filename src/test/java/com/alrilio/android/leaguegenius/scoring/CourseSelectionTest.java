/*
 * Walks the course selection screen from an event GGID that requires an attester through to score
 * entry. ScoringTestBase supplies app, record, ggidLogin, runUntil, startedActivity and serverGot.
 * The test edits the server's GGID record, builds the screen from the intent courseSelection
 * makes, and waits for the tee and the cached attesters. It then picks an attester in the pop-up
 * and hands that result back by hand. The final checks cover the intent to
 * EnterScoresPagerActivity, the player's saved attester fields in the server state, and the
 * course-details PUT.
 */
package com.alrilio.android.leaguegenius.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.LoginHandler;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.provider.database.AppDatabase;
import com.alrilio.android.leaguegenius.ui.AttesterSelectionPopUpActivity;
import com.alrilio.android.leaguegenius.ui.CourseSelectionActivity;
import com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity;
import com.alrilio.android.leaguegenius.utils.CustomRecyclerViewAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** C5: no-tee-sheet course selection of an event GGID that needs an attester, then score entry. */
@RunWith(RobolectricTestRunner.class)
public class CourseSelectionTest extends ScoringTestBase {

    /** The intent the club home screen builds from the event GGID's answer (HomeActivity.goToCourseSelection). */
    private Intent courseSelection(LoginHandler.GgidResponse g) {
        // Each extra copies one field of the GGID answer. is_attester_required arrives as a
        // string, so only the exact text "true" gives a true boolean.
        return new Intent(app, CourseSelectionActivity.class)
                .putExtra("league_name", g.leagueName).putExtra("league_id", g.league_id)
                .putExtra("full_name", g.player1).putExtra("is_international_flow", true)
                .putExtra("round_id", g.roundId).putExtra("foursome_id", g.foursome_id)
                .putExtra("customer_id", g.customer_id).putExtra("member_id", g.member_id)
                .putExtra("ggid", g.ggid).putExtra("course_id", g.selected_course_id)
                .putExtra("tee_id", g.selected_tee_id).putExtra("number_of_holes", g.number_of_holes_selected)
                .putExtra("is_attester_required", g.is_attester_required.equals("true"))
                .putExtra("attester_name", g.selected_attester_name)
                .putExtra("handicap_network_id", g.selected_attester_handicap_network_id);
    }

    /**
     * The attesters in the app's Room cache, read as the app's repository opens it: a database over this
     * test's app file (AppDatabase's shared instance may still be an earlier test's).
     */
    private int cachedAttesters() {
        // Opens a new Room handle on the same file name for each call. allowMainThreadQueries lets
        // the test read it on its own thread, and the finally block closes it even when the read
        // throws.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "golf_genius_database").allowMainThreadQueries().build();
        try {
            return db.attesterDao().getAttesters().size();
        } finally {
            db.close();
        }
    }

    @Test
    public void theTeeAndAnAttesterAreSavedThenScoreEntryOpens() {
        // The record is edited before ggidLogin runs, so its answer carries the attester and
        // no-tee-sheet flags.
        JsonObject event = record("ggids", "ggid", "EVENT701");
        event.addProperty("attester_required", true);
        event.addProperty("show_no_tee_sheet_screen", true);
        CourseSelectionActivity screen = Robolectric.buildActivity(CourseSelectionActivity.class,
                courseSelection(ggidLogin("EVENT701"))).setup().get();
        TextView tee = screen.findViewById(R.id.tv_course_selected_tee);
        // The continue click below needs both a filled tee and two cached attesters.
        runUntil(() -> "White".equals(tee.getText().toString()) && cachedAttesters() == 2);

        // an attester is required: continue without one only says so
        screen.findViewById(R.id.btn_course_selection_continue).performClick();
        // The expected text comes from the same translation lookup the screen uses, so the check
        // does not depend on the language.
        assertEquals(TranslationsStringsProvider.INSTANCE.getString("no_attester_selected_alert", app), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.et_course_selection_attester).performClick();
        // The pop-up was started for a result, so it is built from that intent, and its result is
        // handed back by hand below.
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        AttesterSelectionPopUpActivity popUp = Robolectric.buildActivity(AttesterSelectionPopUpActivity.class,
                forResult.intent).setup().get();
        RecyclerView list = popUp.findViewById(R.id.attester_selection_rv);
        // A one-element array, because a Java lambda can only capture effectively final variables.
        RecyclerView.ViewHolder[] dana = new RecyclerView.ViewHolder[1];
        runUntil(() -> {
            // Without a layout pass, findViewHolderForAdapterPosition returns null. Measuring and
            // laying out into a 500 by 1000 area creates the row holders to search.
            list.measure(0, 0);
            list.layout(0, 0, 500, 1000);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // Only attester rows are compared; view holders of any other type are skipped.
                if (row instanceof CustomRecyclerViewAdapter.AttesterViewHolder
                        && ((CustomRecyclerViewAdapter.AttesterViewHolder) row).getTextView().getText().toString().equals("Dana Driver")) {
                    dana[0] = row;
                }
            }
            return dana[0] != null;
        });
        dana[0].itemView.performClick();
        // Delivers the pop-up's result code and intent to the screen, so its attester field is
        // filled as if the pop-up had returned.
        shadowOf(screen).receiveResult(forResult.intent, shadowOf(popUp).getResultCode(), shadowOf(popUp).getResultIntent());
        assertEquals("Dana Driver", ((TextView) screen.findViewById(R.id.et_course_selection_attester)).getText().toString());

        screen.findViewById(R.id.btn_course_selection_continue).performClick();
        Intent scoring = startedActivity(EnterScoresPagerActivity.class);
        // The scoring screen must be opened for foursome 2005.
        assertEquals("2005", scoring.getStringExtra("foursome_id"));
        JsonObject player = record("players", "id", "1021");
        // The chosen attester's name and network id must be written into player 1021's record on
        // the server.
        assertEquals("Dana Driver", player.get("attester_name").getAsString());
        assertEquals("HN602", player.get("attester_handicap_network_id").getAsString());
        assertTrue(serverGot("PUT /api/club_product/members/601/update_course_details"));
        // serverGot matches part of a request line, so this only checks that tee id 402 was sent
        // in some request.
        assertTrue(serverGot("tee_id=402"));
    }
}
