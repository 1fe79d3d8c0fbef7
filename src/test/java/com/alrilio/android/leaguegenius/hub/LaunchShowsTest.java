/*
 * Tests sending a round's TV show to a discovered Fire TV device. launchShowsRow fetches the
 * league's rounds in settings mode, opens RoundSettingsActivity and taps its fourth row. With one
 * round that row starts LaunchShowsActivity; with several it starts RoundListActivity. Devices are
 * added to FlingHelper before the shows screen is built, and each Device records the URLs it was
 * told to play, which are compared with the round's tvtournaments link.
 */
package com.alrilio.android.leaguegenius.hub;

import static com.alrilio.android.leaguegenius.hub.Hub.EXTRA_LEAGUE_ID;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.ui.LaunchShowsActivity;
import com.alrilio.android.leaguegenius.ui.RoundListActivity;
import com.alrilio.android.leaguegenius.ui.RoundSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import j7.FlingHelper;
import p7.Device;
import s7.d_2;
import stubs.server.StandInServer;

/** B5: from round settings, find the Fire TV devices, send the round's show to one, show its status. */
@RunWith(RobolectricTestRunner.class)
public class LaunchShowsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        Hub.signIn("manager@example.com");
        // These are the colour codes that the screens read from the league_colors preferences.
        Hub.leagueColours("30", "110", "60");
        // FlingHelper.network is static and outlives a test, so devices added by an earlier test
        // are removed here.
        FlingHelper.network.clear();
    }

    @After
    public void tearDown() {
        Hub.tearDown();
    }

    @Test
    public void sendTheRoundsShowToADeviceAndShowItsStatus() {
        // League 2 has one round: the round-settings screen's launch-shows row opens it directly.
        Intent toShows = launchShowsRow("2");
        assertEquals(LaunchShowsActivity.class.getName(), Hub.screen(toShows));

        // Both devices are added before the screen is built, so the discovery it starts finds
        // them.
        Device clubhouse = FlingHelper.addDevice("Clubhouse TV");
        Device bar = FlingHelper.addDevice("Bar TV");
        LaunchShowsActivity shows = Robolectric.buildActivity(LaunchShowsActivity.class, toShows).setup().get();
        ListView devices = shows.findViewById(R.id.firestick_device);
        // Waits for both the adapter count and the laid-out row views, since the item click below
        // needs the rows.
        Hub.await(() -> devices.getAdapter().getCount() == 2 && devices.getChildCount() == 2);
        // Once devices are listed, the search area is hidden.
        assertEquals(View.GONE, shows.findViewById(R.id.search_devices_area).getVisibility());

        // Rows are sorted by name: Bar TV, then Clubhouse TV.
        shadowOf(devices).performItemClick(1);
        // Only the clicked device gets the play request, and it carries league 2 and round 203.
        assertEquals(List.of(GeniusApi.BASE_URL + "leagues/2/rounds/203/tvtournaments?firetv=true"), clubhouse.played);
        assertEquals(List.of(), bar.played);

        // This state is what the later status poll reads for Clubhouse TV.
        clubhouse.setState(d_2.MediaState.Playing);
        // Statuses are polled 5 s after discovery and read 5 s after that.
        Hub.await(() -> {
            // Each pass moves the main looper's clock by 1 s, so the two 5 s delays elapse within
            // a few passes, while await also gives background work real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "Playing".equals(statusOf("Clubhouse TV"));
        });
        // Row 1 (Clubhouse TV) shows the round logo once its status is Playing; row 0 keeps it
        // hidden.
        Hub.await(() -> devices.getChildAt(1).findViewById(R.id.roundLogo).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, devices.getChildAt(0).findViewById(R.id.roundLogo).getVisibility());
    }

    @Test
    public void sendAShowFromTheRoundListOfALeagueWithSeveralRounds() {
        // League 1 has several rounds: the launch-shows row opens the round list, a round there its shows.
        Intent toRounds = launchShowsRow("1");
        RoundListActivity rounds = Robolectric.buildActivity(RoundListActivity.class, toRounds).setup().get();
        // The round list's fetch goes through GeniusService, so the started services are run
        // before waiting for the three rows.
        Hub.runStartedServices();
        Hub.awaitRows(rounds, 3);
        ListView list = rounds.findViewById(android.R.id.list);
        // The round id is read from the adapter at position 1, so the expected URL matches
        // whichever round that row holds.
        String roundId = ((RoundListActivity.RoundAdapter) list.getAdapter()).getRoundId(1);
        shadowOf(list).performItemClick(1);
        Intent toShows = Hub.nextStarted(rounds);
        assertEquals(LaunchShowsActivity.class.getName(), Hub.screen(toShows));

        Device tv = FlingHelper.addDevice("Clubhouse TV");
        LaunchShowsActivity shows = Robolectric.buildActivity(LaunchShowsActivity.class, toShows).setup().get();
        ListView devices = shows.findViewById(R.id.firestick_device);
        Hub.await(() -> devices.getChildCount() == 1);
        shadowOf(devices).performItemClick(0);
        assertEquals(List.of(GeniusApi.BASE_URL + "leagues/1/rounds/" + roundId + "/tvtournaments?firetv=true"), tv.played);
    }

    /** Opens the league's round settings and taps its launch-shows row: the screen that row starts. */
    private static Intent launchShowsRow(String leagueId) {
        // Fetching the rounds in settings mode first gives the settings screen its data; position
        // 3 of its list is the launch-shows row.
        Hub.runService(new Intent().setAction("com.alrilio.android.leaguegenius.action.FETCH_LEAGUE_ROUNDS")
                .putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", leagueId)
                .putExtra("com.alrilio.android.leaguegenius.extra.ROUND_MODE", "settings"));
        RoundSettingsActivity settings = Robolectric.buildActivity(RoundSettingsActivity.class,
                new Intent(Hub.app(), RoundSettingsActivity.class).putExtra(EXTRA_LEAGUE_ID, leagueId)).setup().get();
        shadowOf((ListView) settings.findViewById(android.R.id.list)).performItemClick(3);
        return Hub.nextStarted(settings);
    }

    private static String statusOf(String device) {
        // Returns null while no status is stored for the device, which keeps await polling.
        return LaunchShowsActivity.deviceStatusHash.containsKey(device)
                ? LaunchShowsActivity.deviceStatusHash.get(device).getStatus() : null;
    }
}
