/*
 * Walks the league hub as a manager. The league list is filtered by name down to league 2 and
 * opened, and every dashboard item is then clicked in turn. Each click checks the screen that item
 * starts and the URL or ids it carries. click finds an item by its translated title, taps the
 * title's parent row, runs the service requests the dashboard started, and advances the looper
 * past the menu delay; follow then takes the started intent. Rules-official data is static, so it
 * is set before the dashboard is built and reset in tearDown.
 */
package com.alrilio.android.leaguegenius.hub;

import static com.alrilio.android.leaguegenius.hub.Hub.EXTRA_LEAGUE_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialFoursome;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialPlayer;
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData;
import com.alrilio.android.leaguegenius.ui.DashboardActivity;
import com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity;
import com.alrilio.android.leaguegenius.ui.LeagueListActivity;
import com.alrilio.android.leaguegenius.ui.MemberPortalActivity;
import com.alrilio.android.leaguegenius.ui.RoundSettingsActivity;
import com.alrilio.android.leaguegenius.ui.ScorecardActivity;
import com.alrilio.android.leaguegenius.ui.UploadPhotoActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/** B1: pick a league in the league list (filtering by name) and follow each dashboard item. */
@RunWith(RobolectricTestRunner.class)
public class LeagueHubTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        Hub.signIn("manager@example.com");
    }

    @After
    public void tearDown() {
        // RulesOfficialRequiredData is a singleton; resetting it keeps the foursome added here out
        // of later tests.
        RulesOfficialRequiredData.INSTANCE.resetData();
        Hub.tearDown();
    }

    @Test
    public void pickALeagueByNameAndFollowEachDashboardItem() {
        LeagueListActivity leagues = Robolectric.buildActivity(LeagueListActivity.class,
                new Intent(Hub.app(), LeagueListActivity.class)).setup().get();
        // The manager sees two leagues, and the filter "nine" keeps one of them.
        Hub.awaitRows(leagues, 2);
        SearchView search = leagues.findViewById(R.id.search_view);
        search.setQuery("nine", false);
        Hub.awaitRows(leagues, 1);
        // An empty filter is no mistake: every league is listed again.
        search.setQuery("", false);
        Hub.awaitRows(leagues, 2);
        // Filtering again leaves league 2 as row 0, which the dashboard intent's league id
        // confirms.
        search.setQuery("nine", false);
        Hub.awaitRows(leagues, 1);
        ListView rows = leagues.findViewById(android.R.id.list);
        shadowOf(rows).performItemClick(0);
        Intent toDashboard = Hub.nextStarted(leagues);
        assertEquals(DashboardActivity.class.getName(), Hub.screen(toDashboard));
        assertEquals("2", toDashboard.getStringExtra(EXTRA_LEAGUE_ID));
        // can_manage defaults to false when absent, so true here shows the list passed the
        // manager's rights on.
        assertTrue(toDashboard.getBooleanExtra("com.alrilio.android.leaguegenius.extra.can_manage", false));

        // What a GGID login of a round with rules officials leaves for the dashboard.
        RulesOfficialRequiredData.INSTANCE.setUseRulesOfficial(true);
        RulesOfficialRequiredData.INSTANCE.addFoursomeAndSelectPlayer(new RulesOfficialFoursome("2004", "", "1.",
                "5:30 PM", "1", 0, new ArrayList<>(List.of(new RulesOfficialPlayer("1011", "Ivy Irwin"))), 1, 9));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, toDashboard).setup().get();

        // Each web item opens WebActivity with a URL on BASE_URL that carries league_id=2; dataOf
        // checks the screen before returning the URL.
        assertEquals(GeniusApi.BASE_URL + "lb?league_id=2",
                dataOf(follow(dashboard, "dashboard_leaderboard_title"), WebActivity.class));
        assertEquals(GeniusApi.BASE_URL + "terms_and_conditions?source=golfgenius&request_source=mobile&league_id=2",
                dataOf(follow(dashboard, "dashboard_terms_title"), WebActivity.class));
        assertEquals(GeniusApi.BASE_URL + "privacy_policy?source=golfgenius&request_source=mobile&league_id=2",
                dataOf(follow(dashboard, "dashboard_privacy_title"), WebActivity.class));
        assertEquals(MemberPortalActivity.class.getName(), Hub.screen(follow(dashboard, "dashboard_member_portal_title")));
        // League 2 has one round: tee sheet and scorecard open for it at once.
        assertEquals(String.format(GeniusApi.URL_TEESHEET, "2", "203"),
                dataOf(follow(dashboard, "dashboard_tee_sheets_title"), WebActivity.class));
        Intent scorecard = follow(dashboard, "dashboard_scorecards_title");
        assertEquals(ScorecardActivity.class.getName(), Hub.screen(scorecard));
        // The scorecard's round id uses the full extra key, while the enter-scores screen reads
        // plain round_id.
        assertEquals("203", scorecard.getStringExtra("com.alrilio.android.leaguegenius.extra.round_id"));
        Intent scores = follow(dashboard, "dashboard_enter_scores_title");
        assertEquals(EnterScoresPagerActivity.class.getName(), Hub.screen(scores));
        assertEquals("203", scores.getStringExtra("round_id"));
        assertEquals(RoundSettingsActivity.class.getName(), Hub.screen(follow(dashboard, "dashboard_round_settings_title")));
        // League 2 has one album: the upload screen opens for it at once.
        Intent upload = follow(dashboard, "dashboard_upload_photo_title");
        assertEquals(UploadPhotoActivity.class.getName(), Hub.screen(upload));
        assertEquals("903", upload.getStringExtra("album_id"));
        // Exiting the event returns to the UK HomeActivity.
        assertEquals(HomeActivity.class.getName(), Hub.screen(follow(dashboard, "dashboard_exit_event")));

        // The rules official item shows a fragment in the dashboard instead of starting a screen,
        // so click is used without follow; the same click fetches league 2's rounds in settings
        // mode.
        click(dashboard, "dashboard_rules_official_title");
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag("rules_official_fragment_tag"));
        assertTrue(server.requests().contains("GET /api/leagues/2/rounds?mode=settings"));
    }

    private static void click(DashboardActivity dashboard, String titleKey) {
        // The title is found by translated text under dashboard_out, and the click goes to its
        // parent, the row that handles it.
        View title = Hub.withText(dashboard.findViewById(R.id.dashboard_out), Hub.text(titleKey));
        assertNotNull(titleKey, title);
        ((View) title.getParent()).performClick();
        // Items that ask for data through GeniusService have it answered here, before the looper
        // is advanced.
        Hub.runStartedServices();
        // The dashboard closes its menu for 400 ms before it opens the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static Intent follow(DashboardActivity dashboard, String titleKey) {
        click(dashboard, titleKey);
        Intent next = Hub.nextStarted(dashboard);
        // The title key is the failure message, so a failure names the item that started nothing.
        assertNotNull(titleKey, next);
        return next;
    }

    private static String dataOf(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), Hub.screen(intent));
        // The data string is the URL that WebActivity is to load.
        return intent.getDataString();
    }
}
