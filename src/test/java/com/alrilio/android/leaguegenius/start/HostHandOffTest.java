package com.alrilio.android.leaguegenius.start;

import static com.alrilio.android.leaguegenius.start.StartTestSupport.await;
import static com.alrilio.android.leaguegenius.start.StartTestSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Button;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.application.GolfGeniusApplication;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.live_scoring_rn.LiveScoringRN;
import com.alrilio.android.leaguegenius.react_packages.RNShare;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.SplashScreenLauncherActivity;
import com.alrilio.android.leaguegenius.ui.WltActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyMap;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomSpace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** A2: what the React Native screens hand over to the native app through RNShare, called as the host would. */
@RunWith(RobolectricTestRunner.class)
public class HostHandOffTest {
    private StandInServer server;
    private GolfGeniusApplication app;

    @Before
    public void setUp() {
        StartTestSupport.printUncaughtExceptions();
        // Started before any activity is built, so every request the app makes during the test is
        // logged here.
        server = TestBackend.start();
        app = (GolfGeniusApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Koin keeps one context for the whole process, and starting it while it runs throws, so
        // each test stops it before the next application start.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private RNShare rnShare() {
        // Needs the React host to have a current context, which is why each test builds an
        // activity first. The module it returns is the one the running screens share, so the test
        // calls the same object the JavaScript side would.
        return ((ReactApplication) app).getReactHost().getCurrentReactContext().getNativeModule(RNShare.class);
    }

    /**
     * Builds a React map from alternating keys and values: map("a", "1", "b", "2") gives a=1 and
     * b=2. An odd count reads past the array's end for the last key's value and throws.
     */
    private static JavaOnlyMap map(String... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private SplashScreenLauncherActivity splash() {
        return Robolectric.buildActivity(SplashScreenLauncherActivity.class).setup().get();
    }

    @Test
    public void theSplashHandsOverTranslationsAndLeagueColoursThenLogsOut() {
        // Built before any RNShare call, so the logout below has a screen whose started activities
        // can be read.
        SplashScreenLauncherActivity splash = splash();
        rnShare().getTranslations(map("sign_in", "Sign in now"));
        // League colours arrive as JSON numbers and are checked below as the string "120" in the
        // league_colors preferences.
        rnShare().getLeagueInfo("{\"red_code\":10,\"green_code\":120,\"blue_code\":200,\"branded_logo_url\":\"\"}");
        rnShare().logout();

        SharedPreferences colors = app.getSharedPreferences("league_colors", Context.MODE_PRIVATE);
        assertEquals("120", colors.getString("green_code", null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout from the splash carries no was_logged_out extra, unlike logout from another
        // screen in the next test.
        assertFalse(next.hasExtra("was_logged_out"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The translation handed over before logout labels the login button, so it was kept across
        // the screen change.
        assertEquals("Sign in now", ((Button) login.findViewById(R.id.login_btn_login)).getText().toString());
    }

    @Test
    public void logoutFromAnotherScreenSaysSoKeepsTheDeepLinkAndWaitsOutMaintenance() {
        // The ggid query is carried on the intent's data and must come back unchanged on the login
        // intent.
        Uri deepLink = Uri.parse("https://links.example/app?ggid=FOURSOM1");
        Activity liveScoring = Robolectric.buildActivity(LiveScoringRN.class,
                new Intent(app, LiveScoringRN.class).setData(deepLink)).setup().get();

        rnShare().logout();
        Intent next = shadowOf(liveScoring).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("was_logged_out", false));
        assertEquals(deepLink, next.getData());

        // With maintenance set, logout starts no screen, so getNextStartedActivity gives null.
        app.setMaintenance(true);
        rnShare().logout();
        assertNull(shadowOf(liveScoring).getNextStartedActivity());
    }

    @Test
    public void redirectToNativeOpensMatchResultsOrTheDigitalScorecard() {
        SplashScreenLauncherActivity splash = splash();
        // A match_hbh event with a member_id opens the match results screen; round_id travels as
        // its event_id extra.
        rnShare().redirectToNative(map("round_id", "205", "member_id", "601", "event_type", "match_hbh",
                "league_id", "3", "selectedClubId", "501", "ggid", "MATCH205"));
        Intent wlt = shadowOf(splash).getNextStartedActivity();
        assertEquals(WltActivity.class.getName(), wlt.getComponent().getClassName());
        assertEquals("205", wlt.getStringExtra("event_id"));
        assertEquals("601", wlt.getStringExtra("member_id"));
        assertTrue(wlt.getBooleanExtra("comes_from_react", false));
        // The default of true makes a missing key fail, so the flag must really be stored as
        // false.
        assertFalse(app.getSharedPreferences("isWLT", Context.MODE_PRIVATE).getBoolean("is_north_america_flow", true));

        // A stroke_play round without a member_id opens the digital scorecard instead, carrying
        // the ggid.
        rnShare().redirectToNative(map("round_id", "204", "event_type", "stroke_play", "league_id", "3",
                "selectedClubId", "501", "ggid", "EVENT701"));
        Intent card = shadowOf(splash).getNextStartedActivity();
        assertEquals(DigitalScorecardsDescriptionActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("EVENT701", card.getStringExtra("ggid"));
    }

    @Test
    public void openWebViewAndSetLeagueIdReachTheClubWebView() {
        // the club web view opens after a club sign-in, which stored the session cookie
        GeniusApi.saveSessionCookie(app, "_golfleaguegenius_session=seed-session-103; domain=127.0.0.1");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();

        // A relative path: gcat_mobile_app=true is appended and the page is loaded against
        // GeniusApi.BASE_URL, which lastPath strips again.
        rnShare().openWebView(map("url", "pages/853?from=app"));
        await(() -> ("pages/853?from=app&gcat_mobile_app=true").equals(lastPath(web)));

        rnShare().setLeagueID(map("leagueID", "3", "leagueLogo", "", "leagueName", "Riverside Members"));
        // setLeagueID is observed only through the backend request it causes, the sections of
        // league 3.
        await(() -> received(server, "GET /api/club_product/leagues/3/sections"));
    }

    private static String lastPath(WebViewActivity web) {
        String url = shadowOf((WebView) web.findViewById(R.id.web_view_control)).getLastLoadedUrl();
        // Null before anything has loaded, so the await above keeps polling instead of throwing.
        return url == null ? null : url.replace(GeniusApi.BASE_URL, "");
    }

    @Test
    public void contactUsLogsTheGolferInToIntercomAndShowsItOrSaysItFailed() {
        splash();
        rnShare().openContactUs(map("leagueID", "1", "loginType", "GGID", "roundID", "201", "roundName", "Week 1",
                "ggid", "PLAYER01", "username", "Alice Adams"));
        // Intercom's client in this test records the spaces it presented; the test waits until one
        // was shown, then expects Home.
        await(() -> !Intercom.client().getPresentedSpaces().isEmpty());
        assertEquals(IntercomSpace.Home, Intercom.client().getPresentedSpaces().get(0));
        // The user id is the golfer_with_name_and_ggid string filled with the name and GGID that
        // were passed in.
        assertEquals(app.getString(R.string.golfer_with_name_and_ggid, "Alice Adams", "PLAYER01"),
                Intercom.client().getRegistration().getUserId());
        // Round data from the map travels as custom attributes of the Intercom registration.
        assertEquals("201", Intercom.client().getRegistration().getAttributes().getCustomAttributes().get("roundID"));
        assertTrue(app.isLoggedInIntercom());

        // Makes the next Intercom login fail, so the email login below must end in the network
        // toast and a logged-out state.
        Intercom.client().failNextLogins(new IntercomError(500, "unreachable"));
        rnShare().openContactUs(map("leagueID", "1", "loginType", "email", "leagueName", "Tuesday Night League",
                "email", "player@example.com"));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.cannot_connect_to_the_network_please_try_again_later),
                ShadowToast.getTextOfLatestToast());
        assertFalse(app.isLoggedInIntercom());
    }
}
