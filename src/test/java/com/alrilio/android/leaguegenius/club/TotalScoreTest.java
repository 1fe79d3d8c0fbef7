package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.GeneralPlayActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.TotalScoreActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** F3, the older general play flow: general play, total score, course details and check-in, then a posted total. */
public class TotalScoreTest extends ClubTestSupport {

    @Test
    public void postsTheTotalOfBothNines() throws Exception {
        Activity home = ClubTestSupport.loginAsClubMember();
        Activity details = openCourseDetails();
        assertEquals(CourseDetailsTotalScoreActivity.class, details.getClass());
        details.findViewById(R.id.btnCheckIn).performClick();
        ClubTestSupport.settle();
        Activity total = ClubTestSupport.follow(details);
        assertEquals(TotalScoreActivity.class, total.getClass());
        // The club home continues this round in the total score screen.
        ClubTestSupport.pullToRefresh(home);
        ClubTestSupport.await(() -> home.findViewById(R.id.btnSupplemental) != null);
        home.findViewById(R.id.btnSupplemental).performClick();
        // A one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        ClubTestSupport.await(() -> (next[0] = ClubTestSupport.nextScreen(home)) != null);
        assertEquals(TotalScoreActivity.class.getName(), next[0].getComponent().getClassName());

        // Digits 4 and 2 land in the field that has focus when the screen opens, which the posted
        // body shows is the front nine. The back nine is focused before 4 and 5 are typed, so the
        // screen must show 42 + 45 = 87.
        total.findViewById(R.id.NumPad_btn4).performClick();
        total.findViewById(R.id.NumPad_btn2).performClick();
        total.findViewById(R.id.TotalScore_etBackNine).requestFocus();
        total.findViewById(R.id.NumPad_btn4).performClick();
        total.findViewById(R.id.NumPad_btn5).performClick();
        ClubTestSupport.settle();
        assertTrue(ClubTestSupport.texts(total.getWindow().getDecorView()).contains("87"));
        total.findViewById(R.id.TotalScore_btnPostScore).performClick();
        ClubTestSupport.settle();
        // Posting waits on a confirmation dialog, and its positive button is pressed to send the
        // score.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ClubTestSupport.settle();
        // The expected check-in ends at checked_in_at=, which leaves out the time the app fills
        // in. The post-score line, by contrast, must match a recorded request whole, body
        // included.
        assertTrue(server.requests().toString(), ClubTestSupport.received(server, "POST /api/club_product/members/601/check_in?tee_id=401&checked_in_at="));
        assertTrue(server.requests().toString(), server.requests().contains(
                "POST /api/club_product/members/601/supplemental_scores/2/post_score body={\"front_9_total\":42,\"back_9_total\":45}"));
        assertEquals("MISSING scores_posted", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), ClubTestSupport.nextScreen(total).getComponent().getClassName());
        // The post went to supplemental score 2, and the test reads the second stored entry. Gson
        // prints number elements unquoted, so "42:45" also shows the totals were stored as
        // numbers; strings would print with quotes.
        JsonObject round = server.state().getAsJsonArray("supplemental_scores").get(1).getAsJsonObject();
        assertEquals("42:45", round.get("front_9_total") + ":" + round.get("back_9_total"));
    }

    @Test
    public void checkingInAgainWhileTheRoundIsOpenSaysPlayIsInProgress() throws Exception {
        ClubTestSupport.loginAsClubMember();
        Activity details = openCourseDetails();
        details.findViewById(R.id.btnCheckIn).performClick();
        ClubTestSupport.settle();
        // Only the started intent is inspected and details is not left, so its check-in button can
        // be pressed again while the round is still open.
        assertEquals(TotalScoreActivity.class.getName(), ClubTestSupport.nextScreen(details).getComponent().getClassName());
        // Back on the course details with the round open, a second check-in is answered without holes.
        details.findViewById(R.id.btnCheckIn).performClick();
        ClubTestSupport.settle();
        assertEquals(TranslationsStringsProvider.INSTANCE.getString("general_play_in_progress", details), ShadowToast.getTextOfLatestToast());
        assertNull(ClubTestSupport.nextScreen(details));
    }

    /** General play's Total Score button, from the screen the signed-in member's club opens it with. */
    private static Activity openCourseDetails() throws ClassNotFoundException {
        // Nothing in the app starts this screen: it gets the member and club the home screen holds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralPlayActivity.class);
        // These static fields are read at call time, so a member must already be signed in, as
        // both tests do before calling this.
        intent.putExtra("USER", HomeActivity.user);
        intent.putExtra("SELECTED_CLUB", HomeActivity.selectedClub);
        GeneralPlayActivity generalPlay = ClubTestSupport.start(GeneralPlayActivity.class, intent);
        generalPlay.findViewById(R.id.btnTotalScore).performClick();
        ClubTestSupport.settle();
        return ClubTestSupport.follow(generalPlay);
    }
}
