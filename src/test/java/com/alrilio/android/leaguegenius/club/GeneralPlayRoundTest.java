package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;

/** F1, U4 and U7: the club home continues a general play round in progress, or deletes it. */
@RunWith(RobolectricTestRunner.class)
public class GeneralPlayRoundTest {
    private StandInServer server;
    /**
     * The same object the server state holds, so the test can read the status the server writes to
     * it.
     */
    private JsonObject round;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // The member's open eighteen-hole round on the Blue tee: the front nine and hole 10 scored.
        JsonArray scores = new JsonArray();
        for (int hole = 0; hole < 18; hole++) {
            // Indexes 0 to 9 are holes 1 to 10, so ten holes get 4 and holes 11 to 18 stay null.
            scores.add(hole <= 9 ? new JsonPrimitive(4) : JsonNull.INSTANCE);
        }
        round = new JsonObject();
        round.addProperty("id", 5);
        round.addProperty("member_id", 601);
        round.addProperty("tee_id", 401);
        round.addProperty("course_id", 301);
        round.addProperty("starting_hole", 1);
        round.addProperty("checked_in_at", "2025-06-07 08:00:00");
        round.addProperty("type", "general_play_hole_by_hole");
        round.addProperty("status", "open");
        round.add("scores", scores);
        server.state().getAsJsonArray("supplemental_scores").add(round);
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void continuesAtTheFirstHoleWithoutAScoreThenDeletesTheRound() throws Exception {
        Activity home = ClubTestSupport.loginAsClubMember();
        home.findViewById(R.id.btnSupplemental).performClick();
        Intent[] started = new Intent[1];
        ClubTestSupport.await(() -> (started[0] = ClubTestSupport.nextScreen(home)) != null);
        Intent next = started[0];
        assertEquals(HoleByHoleActivity.class.getName(), next.getComponent().getClassName());
        // The card's columns: holes 1-9, Out, holes 10-18 (then the totals).
        String[] card = next.getStringArrayExtra(HomeActivity.SCORES_TAG);
        // Index 9 is the Out column and stays empty. Index 10 is hole 10 with its 4, and indexes
        // 11 and 12, holes 11 and 12, are empty.
        assertArrayEquals(new String[] {"4", "4", "4", "4", "4", "4", "4", "4", "4", "", "4", "", ""},
                java.util.Arrays.copyOf(card, 13));
        // Hole 10 has its score: the round goes on at hole 11.
        assertEquals(11, next.getIntExtra(HomeActivity.SELECTED_HOLE_TAG, -1));

        home.findViewById(R.id.btnScoreCard).performClick();
        // Confirms the delete in the dialog that the score card button opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server marks the seeded object as deleted, so the wait reads its status directly.
        ClubTestSupport.await(() -> "deleted".equals(round.get("status").getAsString()));
        // Exactly one delete, of round 5 for member 601, is expected.
        assertEquals(server.requests().toString(), 1, server.requests().stream()
                .filter(r -> r.equals("DELETE /api/club_product/members/601/supplemental_scores/5")).count());
    }
}
