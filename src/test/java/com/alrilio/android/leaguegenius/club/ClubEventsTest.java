package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


/** F1, today's events: a check-in (U3) is refused away from the course and sent on it; an event in play logs in with its GGID. */
public class ClubEventsTest extends ClubTestSupport {

    /**
     * Moves the device to a point. The main looper is advanced first, then a GPS fix stamped with
     * the current wall and elapsed-realtime clocks is pushed through the shadow location manager
     * so it reads as fresh. Finally settle lets the app react before the click that follows.
     */
    private static void standAt(double latitude, double longitude) {
        // The app asks for an update every 5 s at most.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(here);
        ClubTestSupport.settle();
    }

    @Test
    public void checkInIsRefusedOutsideTheCourseAreaAndSentInsideIt() throws Exception {
        // Turns on the first customer's location flag, under the key as spelled here, before
        // login, so the check-in path that compares the device with the course runs.
        server.state().getAsJsonArray("customers").get(0).getAsJsonObject().addProperty("course_location_permisssion", true);
        // Granting both location permissions up front lets the location checks run without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = ClubTestSupport.loginAsClubMember();
        // Sunday Stableford (event 703): registered, not checked in.
        View card = (View) ClubTestSupport.withText(home.getWindow().getDecorView(), "Sunday Stableford").getParent();
        View checkIn = card.findViewById(R.id.btnEventCard);
        assertEquals(TranslationsStringsProvider.INSTANCE.getString("check_in", home), ((android.widget.TextView) checkIn).getText().toString());

        standAt(40.7, -74.0); // thousands of kilometres from the course (51.5, -0.12)
        checkIn.performClick();
        ClubTestSupport.settle();
        assertEquals(TranslationsStringsProvider.INSTANCE.getString("user_too_far", home),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The refused check-in must not reach the server; if it did, the failure message lists
        // every request seen so far.
        assertFalse(server.requests().toString(), ClubTestSupport.received(server, "POST /api/club_product/members/703601/check_in"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        standAt(51.501, -0.121); // about 130 m from it
        checkIn.performClick();
        // Only the prefix is matched, so the time stamp after checked_in_at= may be anything.
        ClubTestSupport.await(() -> ClubTestSupport.received(server, "POST /api/club_product/members/703601/check_in?round_id=703&checked_in_at="));
        JsonObject event = server.state().getAsJsonArray("events").get(2).getAsJsonObject();
        ClubTestSupport.await(() -> event.getAsJsonArray("checked_in").toString().equals("[601]"));
        // The events are reloaded, and the card now offers score entry.
        ClubTestSupport.await(() -> server.requests().stream().filter(r -> r.startsWith("GET /api/club_product/customers/501/todays_events")).count() == 2);
    }

    @Test
    public void anEventInPlayLogsInWithItsGgidAndOpensItsScreen() throws Exception {
        Activity home = ClubTestSupport.loginAsClubMember();
        // Saturday Medal (event 701): checked in, so its card enters scores through the event's GGID.
        View card = (View) ClubTestSupport.withText(home.getWindow().getDecorView(), "Saturday Medal").getParent();
        card.findViewById(R.id.btnEventCard).performClick();
        // A one-slot array lets the lambda below store the intent it finds, since a lambda cannot
        // assign a local variable.
        android.content.Intent[] started = new android.content.Intent[1];
        // nextScreen removes intents from the activity's queue as it reads them, so the intent
        // kept here is the first app screen the click started.
        ClubTestSupport.await(() -> (started[0] = ClubTestSupport.nextScreen(home)) != null);
        // The user request must end with the event's GGID as its last parameter.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /api/user?") && r.endsWith("&ggid=EVENT701")));
        // A player's GGID with a tee sheet opens the description of the player's scoring.
        assertEquals(com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity.class.getName(),
                started[0].getComponent().getClassName());
    }
}
