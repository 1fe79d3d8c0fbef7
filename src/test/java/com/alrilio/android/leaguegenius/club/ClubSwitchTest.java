/*
 * Follows a club switch end to end. The home's change-club icon starts the selection pop-up with
 * the club names, and the test starts that pop-up itself and taps the other club. It then hands
 * the pop-up's result back to the home, which must load the new club's events and show its name.
 */
package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.uk.ClubSelectionPopUp;

import org.junit.Test;

import java.util.Arrays;


/** F1: a member of two clubs switches the club home to the other club (ClubSelectionPopUp). */
public class ClubSwitchTest extends ClubTestSupport {

    @Test
    public void switchesTheHomeToTheOtherClub() throws Exception {
        Activity home = ClubTestSupport.loginAsClubMember();
        home.findViewById(R.id.iv_change_club).performClick();
        Intent choose = ClubTestSupport.nextScreen(home);
        assertEquals(ClubSelectionPopUp.class.getName(), choose.getComponent().getClassName());
        // The current club first, then the member's other club.
        assertEquals(Arrays.asList("Riverside Golf Club", "Meadow Golf Club"), choose.getStringArrayListExtra("club_names"));

        Activity popUp = ClubTestSupport.start(ClubSelectionPopUp.class, choose);
        android.view.View row = ClubTestSupport.withText(popUp.getWindow().getDecorView(), "Meadow Golf Club");
        // The club's text view may not be the clickable part, so the walk climbs to the first
        // ancestor with a click listener.
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        assertTrue(popUp.isFinishing());
        // Robolectric does not pass results between activities built separately, so the pop-up's
        // result code and intent are delivered to the home by hand.
        shadowOf(home).receiveResult(choose, shadowOf(popUp).getResultCode(), shadowOf(popUp).getResultIntent());
        // Customer 505 and member 605 are the second club's ids in this request.
        ClubTestSupport.await(() -> ClubTestSupport.received(server, "GET /api/club_product/customers/505/todays_events?member_id=605"));
        assertEquals("Meadow Golf Club", ((TextView) home.findViewById(R.id.tv_selected_club)).getText().toString());
    }
}
