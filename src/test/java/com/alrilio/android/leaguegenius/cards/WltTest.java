/*
 * Tests the match result screen along both of its entry paths: a foursome's GGID and a member's
 * match opened from React. setUp starts the backend and seeds a session cookie before any activity
 * is built. Each test builds WltActivity from one of the two intent helpers, clicks a row and the
 * save button, then uses request to wait for the PUT and assert on its body. Some tests also check
 * the server's JSON state, the shown text or the selected tab. The two paths encode bodies
 * differently: the foursome body is JSON, the member body is form-encoded.
 */
package com.alrilio.android.leaguegenius.cards;

import static com.alrilio.android.leaguegenius.cards.Screens.await;
import static com.alrilio.android.leaguegenius.cards.Screens.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.WltActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WltTest {
    /**
     * Not final: one test stops this server and replaces it with a fresh one mid-test.
     */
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
        // Koin's global context outlives a single test, so it is stopped here to let the next
        // test's application start its own.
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
        // Waits until the screen has asked for the foursome's match before it waits for the rows
        // that answer fills.
        WltActivity wlt = Robolectric.buildActivity(WltActivity.class, fromFoursomeGgid("match_hbh")).setup().get();
        request(server, "GET /api/club_product/foursomes/2003/match_results/202");
        RecyclerView matches = wlt.findViewById(R.id.list_item_RV);
        await("the match rows", () -> matches.getChildCount() > 0);

        // The first team wins hole 1 of the foursome's match.
        matches.getChildAt(0).findViewById(R.id.holeItemFirstTeam).performClick();
        wlt.findViewById(R.id.save_result_btn).performClick();
        String saved = request(server, "PUT /api/club_product/foursomes/2003/match_results/202/hbh");
        // The body is the assertion message, so a failure shows what was actually sent; here it is
        // JSON keyed by player id.
        assertTrue(saved, saved.contains("\"hole_position\":1") && saved.contains("\"player_id\":\"1041\",\"result\":1"));

        TabLayout tabs = wlt.findViewById(R.id.scoringAndLeaderboardTL);
        // Tab 1 is the results tab; its web view must load a URL that carries round id 202.
        tabs.getTabAt(1).select();
        WebView results = wlt.findViewById(R.id.leaderboard_WV);
        await("the results page", () -> results != null && shadowOf(results).getLastLoadedUrl() != null);
        assertTrue(shadowOf(results).getLastLoadedUrl(), shadowOf(results).getLastLoadedUrl().contains("202"));
    }

    /** The intent RNShare.redirectToNative builds for a club member's match; it sends the round id as event_id. */
    private static Intent fromReact(String eventType) {
        // Overwrites the cookie from setUp with a second session, because this helper runs before
        // the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("session_cookie", Context.MODE_PRIVATE).edit()
                .putString("cookie", "_golfleaguegenius_session=seed-session-103; domain=127.0.0.1").commit();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WltActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("event_id", "205");
        i.putExtra("member_id", "601");
        i.putExtra("event_type", eventType);
        i.putExtra("league_id", "3");
        i.putExtra("selectedClubId", "501");
        i.putExtra("ggid", "MATCH205");
        i.putExtra("comes_from_react", true);
        return i;
    }

    /** Opens the member's match screen and waits for its three rows: first team, tied, second team. */
    private RecyclerView memberRows(WltActivity wlt) {
        // The member path reads the match by member 601 and the event id 205 that fromReact sends.
        request(server, "GET /api/club_product/members/601/match_results/205");
        RecyclerView rows = wlt.findViewById(R.id.foursomePlayersRV);
        await("the team rows", () -> rows.getChildCount() > 0);
        return rows;
    }

    /** The row at a position, scrolled into view. */
    private static View row(RecyclerView rows, int position) {
        // RecyclerView only binds rows near the viewport, so the row is scrolled to and awaited
        // until its view holder exists.
        rows.scrollToPosition(position);
        await("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void memberSavesAHoleWinnerAndSeesTheCurrentResult() {
        WltActivity wlt = Robolectric.buildActivity(WltActivity.class, fromReact("match_hbh")).setup().get();
        RecyclerView rows = memberRows(wlt);
        // Also waits for the round's foursomes request, so the click below comes after the screen
        // has made both reads.
        request(server, "GET /api/rounds/205/foursomes");

        // Row 0 is the first team; the member body is form-encoded, hence hole_position=1 rather
        // than JSON.
        rows.getChildAt(0).performClick();
        wlt.findViewById(R.id.save_result_btn).performClick();
        String saved = request(server, "PUT /api/club_product/members/601/match_results/205/hbh");
        assertTrue(saved, saved.contains("hole_position=1") && saved.contains("result=1"));
        TextView result = wlt.findViewById(R.id.resultTextTV);
        // After the save the result line reads "1 UP" and the hole counter moves on to 2; the
        // suppliers re-read the text so a timeout shows what is on screen.
        await(() -> "1 UP (shown: " + result.getText() + ")", () -> result.getText().toString().startsWith("1 UP"));
        TextView hole = wlt.findViewById(R.id.currentHoleNumber);
        await(() -> "hole 2 (shown: " + hole.getText() + ")", () -> hole.getText().toString().endsWith(" 2"));
    }

    @Test
    public void memberSavesTheFinalMatchResult() {
        WltActivity wlt = Robolectric.buildActivity(WltActivity.class, fromReact("match_final")).setup().get();
        // Row 2 is the second team, hence winner=2; form encoding turns the & of "2&1" into %26,
        // giving result=2%261.
        row(memberRows(wlt), 2).performClick();
        ((EditText) wlt.findViewById(R.id.enter_additional_text_TIEE)).setText("2&1");
        wlt.findViewById(R.id.save_result_btn).performClick();

        String saved = request(server, "PUT /api/club_product/members/601/match_results/205/final");
        assertTrue(saved, saved.contains("winner=2") && saved.contains("result=2%261"));
        TabLayout tabs = wlt.findViewById(R.id.scoringAndLeaderboardTL);
        // A saved final result switches the screen to the results tab.
        await("the results tab", () -> tabs.getSelectedTabPosition() == 1);
    }

    @Test
    public void aFinalResultTheServerDidNotTakeIsKeptAndSentAgain() {
        WltActivity wlt = Robolectric.buildActivity(WltActivity.class, fromReact("match_final")).setup().get();
        // The first team is chosen before the server stops, so the save cannot arrive and the kept
        // result should say winner=1.
        memberRows(wlt).getChildAt(0).performClick();
        server.stop();
        wlt.findViewById(R.id.save_result_btn).performClick();
        TabLayout tabs = wlt.findViewById(R.id.scoringAndLeaderboardTL);
        // Even with the save lost, the screen still moves on to the results tab.
        await("the results tab", () -> tabs.getSelectedTabPosition() == 1);

        // Back online, the screen sends the kept result before it reads the match.
        server = TestBackend.start();
        // A new screen built with the same intent against the new server must send the kept PUT
        // first.
        Robolectric.buildActivity(WltActivity.class, fromReact("match_final")).setup();
        String resent = request(server, "PUT /api/club_product/members/601/match_results/205/final");
        assertTrue(resent, resent.contains("winner=1"));
        String read = request(server, "GET /api/club_product/members/601/match_results/205");
        // The positions in the request log prove the order: the resent PUT must come before the
        // GET.
        assertTrue(server.requests().toString(), server.requests().indexOf(resent) < server.requests().indexOf(read));
    }

    @Test
    public void foursomeSavesTheFinalMatchResult() {
        WltActivity wlt = Robolectric.buildActivity(WltActivity.class, fromFoursomeGgid("match_final")).setup().get();
        // The final-result layout lists matches in match_list_RV, not in list_item_RV as the
        // hole-by-hole layout does.
        request(server, "GET /api/club_product/foursomes/2003/match_results/202");
        RecyclerView matches = wlt.findViewById(R.id.match_list_RV);
        await("the match", () -> matches.getChildCount() > 0);

        matches.getChildAt(0).findViewById(R.id.holeItemSecondTeam).performClick();
        ((EditText) matches.getChildAt(0).findViewById(R.id.enterAdditionalTextTIEE)).setText("3&2");
        wlt.findViewById(R.id.save_result_btn).performClick();
        request(server, "PUT /api/club_product/foursomes/2003/match_results/202/final");
        // Reads the server's live state object for match index 1; request only proves the PUT
        // arrived, so the stored final is awaited, then compared as JSON with winner 2 and margin
        // "3&2".
        JsonObject match = server.state().getAsJsonArray("match_results").get(1).getAsJsonObject();
        await(() -> "the final result (state: " + match + ")", () -> match.get("final").isJsonObject());
        assertEquals("{\"winner\":2,\"result\":\"3&2\"}", match.get("final").toString());
    }

    @Test
    public void savingTheLastOpenHoleOffersTheResultsPage() {
        // Every hole of the member's match but the first has its winner already.
        JsonArray holes = server.state().getAsJsonArray("match_results").get(0).getAsJsonObject().getAsJsonArray("hbh_results");
        // Appends to hbh_results, which must start empty for index 0 to be hole 1; hole 1 stays
        // null and holes 2 to 18 get h % 3, so 2, 0, 1, 2 and so on.
        holes.add(JsonNull.INSTANCE);
        for (int h = 2; h <= 18; h++) {
            holes.add(new JsonPrimitive(h % 3));
        }
        WltActivity wlt = Robolectric.buildActivity(WltActivity.class, fromReact("match_hbh")).setup().get();
        RecyclerView rows = memberRows(wlt);
        request(server, "GET /api/rounds/205/foursomes");
        rows.getChildAt(0).performClick();
        wlt.findViewById(R.id.save_result_btn).performClick();

        // Saving the last open hole raises an alert, and its positive button leads to the results
        // tab; the stored hole 1 then holds 1, the first team.
        await("the finishing alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TabLayout tabs = wlt.findViewById(R.id.scoringAndLeaderboardTL);
        await("the results tab", () -> tabs.getSelectedTabPosition() == 1);
        assertEquals(1, holes.get(0).getAsInt());
    }
}
