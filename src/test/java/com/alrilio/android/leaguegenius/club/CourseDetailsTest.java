/*
 * Walks the course details screen for an English club. A check-in without an attester shows a
 * dialog and posts nothing. The tee and starting hole are then chosen through selection pop-ups,
 * and the check-in posts them with the attester and opens the hole-by-hole card at the chosen
 * hole. The screen is built with its controller kept, because pick pauses and resumes it after
 * each pop-up.
 */
package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;
import com.alrilio.android.leaguegenius.ui.uk.SelectionPopUp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;


/** F3: course details: the tee and starting hole are picked from lists, and an English club's check-in asks for an attester first. */
public class CourseDetailsTest extends ClubTestSupport {

    /** Opens the picker the field starts, taps the item at this position, and returns to the course details. */
    private static void pick(ActivityController<CourseDetailsActivity> details, int field, int position) {
        details.get().findViewById(field).performClick();
        Intent list = ClubTestSupport.nextScreen(details.get());
        assertEquals(SelectionPopUp.class.getName(), list.getComponent().getClassName());
        Activity popUp = ClubTestSupport.start(SelectionPopUp.class, list);
        ((LinearLayout) popUp.findViewById(R.id.llList)).getChildAt(position).performClick();
        // The pop-up's result is not delivered back here; pausing and resuming the screen is what
        // the test relies on to make it show the pick.
        details.pause().resume();
    }

    @Test
    public void checksInWithTheChosenTeeAndStartingHoleOnceAnAttesterIsNamed() throws Exception {
        // Country en is set before login so the screen treats the club as English and requires an
        // attester.
        server.state().getAsJsonArray("customers").get(0).getAsJsonObject().addProperty("country", "en");
        Activity home = ClubTestSupport.loginAsClubMember();
        home.findViewById(R.id.btn_general_play).performClick();
        Intent[] next = new Intent[1];
        ClubTestSupport.await(() -> (next[0] = ClubTestSupport.nextScreen(home)) != null);
        // Built directly rather than through start, so the controller is kept for pick's pause and
        // resume.
        ActivityController<CourseDetailsActivity> details = Robolectric.buildActivity(CourseDetailsActivity.class, next[0]).setup();
        ClubTestSupport.settle();
        CourseDetailsActivity screen = details.get();

        // Without an attester the check-in is refused: the screen asks for one and sends nothing.
        screen.findViewById(R.id.btn_check_in).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.closeDialogBtn).performClick();
        assertFalse(ClubTestSupport.received(server, "POST /api/club_product/members/601/check_in"));

        // The eighteen-hole tees of Oak Hills are Blue and White; White, starting at hole 10.
        screen.findViewById(R.id.et_tee).performClick();
        // This nextScreen takes the list intent off the queue, so pick's own click records a fresh
        // one.
        assertEquals(Arrays.asList("Blue", "White"), ClubTestSupport.nextScreen(screen).getStringArrayListExtra("items"));
        // Position 1 of [Blue, White] is White.
        pick(details, R.id.et_tee, 1);
        assertEquals("White", ((TextView) screen.findViewById(R.id.et_tee)).getText().toString());
        // Positions count from 0, so 9 is hole 10.
        pick(details, R.id.et_starting_hole, 9);
        ((EditText) screen.findViewById(R.id.et_attester)).setText("Dana Driver");
        screen.findViewById(R.id.btn_check_in).performClick();
        ClubTestSupport.await(() -> (next[0] = ClubTestSupport.nextScreen(screen)) != null);
        assertTrue(server.requests().toString(), ClubTestSupport.received(server, "POST /api/club_product/members/601/check_in?tee_id=402&starting_hole=10&"));
        // The space in the attester's name is sent percent-encoded, in the last parameter.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/check_in?") && r.endsWith("&attester=Dana%20Driver")));
        assertEquals(HoleByHoleActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(10, next[0].getIntExtra("SELECTED_HOLE", 0));
    }
}
