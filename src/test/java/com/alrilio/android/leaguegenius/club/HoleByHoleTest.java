/*
 * Drives the hole-by-hole general play flow end to end against the test server. A club member logs
 * in, opens general play, checks in on the course details screen and lands on the hole-by-hole
 * scorer. Each keypad press must send one PUT for the current hole before the next hole takes
 * input. Posting, once confirmed, sends the whole card as an eighteen-entry array with unplayed
 * holes as zero, then returns to the club home.
 */
package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** F3: hole-by-hole general play: scores entered on the keypad are saved one by one, then the round is posted. */
public class HoleByHoleTest extends ClubTestSupport {

    @Test
    public void scoresAreSavedHoleByHoleAndTheRoundIsPosted() throws Exception {
        Activity home = ClubTestSupport.loginAsClubMember();
        home.findViewById(R.id.btn_general_play).performClick();
        ClubTestSupport.settle();
        Activity details = ClubTestSupport.follow(home);
        details.findViewById(R.id.btn_check_in).performClick();
        ClubTestSupport.settle();
        Activity hbh = ClubTestSupport.follow(details);
        assertEquals(HoleByHoleActivity.class, hbh.getClass());

        // Two presses with a settle after each score holes 0 and 1: the press of 4 saves
        // hole_position 0 and moves input on, so the press of 5 lands on hole_position 1.
        hbh.findViewById(R.id.analog_keyboard).findViewById(R.id.key_4).performClick();
        ClubTestSupport.settle();
        hbh.findViewById(R.id.analog_keyboard).findViewById(R.id.key_5).performClick();
        ClubTestSupport.settle();
        assertTrue(server.requests().toString(), server.requests().contains("PUT /api/club_product/members/601/supplemental_scores/2?hole_position=0&score=4"));
        assertTrue(server.requests().toString(), server.requests().contains("PUT /api/club_product/members/601/supplemental_scores/2?hole_position=1&score=5"));

        hbh.findViewById(R.id.btn_post).performClick();
        ClubTestSupport.settle();
        // Posting first shows a confirm dialog; the POST is only checked after its positive button
        // has been pressed and the work settled.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ClubTestSupport.settle();
        // The body has 18 entries: 4 and 5 for the two holes entered, and zero for the sixteen
        // holes never touched.
        assertTrue(server.requests().toString(), server.requests().contains(
                "POST /api/club_product/members/601/supplemental_scores/2/post_score body={\"scores\":[4,5,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0]}"));
        assertEquals("MISSING scores_posted", ShadowToast.getTextOfLatestToast());
        // nextScreen reads the activity that hbh started after posting, which must be the club
        // home.
        assertEquals(HomeActivity.class.getName(), ClubTestSupport.nextScreen(hbh).getComponent().getClassName());
        // Total 9 over two par-4 holes: one over par.
        List<String> card = ClubTestSupport.texts(hbh.getWindow().getDecorView());
        assertTrue(card.toString(), card.contains("9") && card.contains(": +1"));
    }
}
