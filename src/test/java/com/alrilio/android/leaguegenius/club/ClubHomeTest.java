/*
 * Checks the club home after login. Its visible texts include today's events and the member's
 * index, and general play leads through the course details to the hole-by-hole card with a posted
 * check-in. A pull to refresh refetches the member. Each screen is started from the intent the
 * previous one recorded, through follow, because Robolectric only records started activities and
 * does not launch them.
 */
package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

import org.junit.Test;

import java.util.List;


/** F1: the club home after an email login: today's events, general play started from it, and a pull to refresh (U8). */
public class ClubHomeTest extends ClubTestSupport {

    @Test
    public void homeListsTodaysEventsAndStartsGeneralPlayWithACheckIn() throws Exception {
        Activity home = ClubTestSupport.loginAsClubMember();
        assertEquals(HomeActivity.class, home.getClass());
        List<String> texts = ClubTestSupport.texts(home.getWindow().getDecorView());
        // The texts are gathered from visible views only, so a hidden event card or index would
        // fail this check.
        assertTrue(texts.toString(), texts.contains("Saturday Medal") && texts.contains("Club Matchplay") && texts.contains("12.4"));
        // An exact match: the events request must carry member id 601 and no other parameter.
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/club_product/customers/501/todays_events?member_id=601"));

        home.findViewById(R.id.btn_general_play).performClick();
        ClubTestSupport.settle();
        // follow starts whatever screen the click recorded; its class is checked next rather than
        // assumed.
        Activity details = ClubTestSupport.follow(home);
        assertEquals(CourseDetailsActivity.class, details.getClass());
        assertTrue(ClubTestSupport.texts(details.getWindow().getDecorView()).contains("Oak Hills"));

        details.findViewById(R.id.btn_check_in).performClick();
        ClubTestSupport.settle();
        Activity holeByHole = ClubTestSupport.follow(details);
        assertEquals(HoleByHoleActivity.class, holeByHole.getClass());
        // Blue (tee 401) is the first eighteen-hole tee of the first course; an eighteen-hole round starts at hole 1.
        assertTrue(server.requests().toString(), ClubTestSupport.received(server, "POST /api/club_product/members/601/check_in?tee_id=401&starting_hole=1&"));
        // The card shows the tee's holes: hole 1 is 410 yards, par 4.
        List<String> card = ClubTestSupport.texts(holeByHole.getWindow().getDecorView());
        assertTrue(card.toString(), card.contains("410") && card.contains("6790"));
    }

    @Test
    public void pullingTheHomeDownRefreshesTheHandicapIndex() throws Exception {
        Activity home = ClubTestSupport.loginAsClubMember();
        // The index changes on the server only after the home has loaded, so the new value can
        // only come from the refresh's request for member 601.
        server.state().getAsJsonArray("members").get(0).getAsJsonObject().addProperty("handicap_index", "11.9");
        ClubTestSupport.pullToRefresh(home);
        TextView index = home.findViewById(R.id.tv_handicap_index);
        // Polls for up to 10 s until the field shows the refetched value.
        ClubTestSupport.await(() -> "11.9".equals(index.getText().toString()));
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/club_product/members/601"));
    }
}
