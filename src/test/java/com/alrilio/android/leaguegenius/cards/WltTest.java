package com.alrilio.android.leaguegenius.cards;

import static com.alrilio.android.leaguegenius.cards.Screens.await;
import static com.alrilio.android.leaguegenius.cards.Screens.request;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.WltActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WltTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // The session a GGID login leaves behind (GeniusApi.getRecentSessionCookie reads it).
        RuntimeEnvironment.getApplication().getSharedPreferences("session_cookie", Context.MODE_PRIVATE).edit()
                .putString("cookie", "_golfleaguegenius_session=seed-session-102; domain=127.0.0.1").commit();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The intent GgidActivity builds for a match round's foursome GGID (getWltHbhOrMatchResults). */
    private static Intent fromFoursomeGgid(String eventType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WltActivity.class);
        i.putExtra("round_id", "202");
        i.putExtra("foursome_id", "2003");
        i.putExtra("com.alrilio.android.leaguegenius.extra.LEAGUE_ID", "1");
        i.putExtra("league_id", "1");
        i.putExtra("league_name", "Tuesday Night League");
        i.putExtra("last_hole", "1");
        i.putExtra("event_type", eventType);
        i.putExtra("is_north_america_flow", true);
        return i;
    }

    @Test
    public void foursomeSavesAHoleWinnerAndShowsTheResults() {
        WltActivity wlt = Robolectric.buildActivity(WltActivity.class, fromFoursomeGgid("match_hbh")).setup().get();
        request(server, "GET /api/club_product/foursomes/2003/match_results/202");
        RecyclerView matches = wlt.findViewById(R.id.list_item_RV);
        await("the match rows", () -> matches.getChildCount() > 0);

        // The first team wins hole 1 of the foursome's match.
        matches.getChildAt(0).findViewById(R.id.holeItemFirstTeam).performClick();
        wlt.findViewById(R.id.save_result_btn).performClick();
        String saved = request(server, "PUT /api/club_product/foursomes/2003/match_results/202/hbh");
        assertTrue(saved, saved.contains("\"hole_position\":1") && saved.contains("\"player_id\":\"1041\",\"result\":1"));

        TabLayout tabs = wlt.findViewById(R.id.scoringAndLeaderboardTL);
        tabs.getTabAt(1).select();
        WebView results = wlt.findViewById(R.id.leaderboard_WV);
        await("the results page", () -> results != null && shadowOf(results).getLastLoadedUrl() != null);
        assertTrue(shadowOf(results).getLastLoadedUrl(), shadowOf(results).getLastLoadedUrl().contains("202"));
    }
}
