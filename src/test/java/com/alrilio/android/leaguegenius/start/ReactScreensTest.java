/*
 * Builds each React Native host activity from an intent and reads the launch options its delegate
 * produced. flowType names the JavaScript flow, and the flowProps bundle holds values taken from
 * intent extras, app resources or the user_prefs preferences. Only the options bundle is checked,
 * not any backend traffic.
 */
package com.alrilio.android.leaguegenius.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.live_scoring_rn.ClubRN;
import com.alrilio.android.leaguegenius.live_scoring_rn.LiveScoringRN;
import com.alrilio.android.leaguegenius.live_scoring_rn.NewClubApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A7: the React Native screens start with the launch options their delegates build from the intent. */
@RunWith(RobolectricTestRunner.class)
public class ReactScreensTest {
    /**
     * Robolectric's application, used for intents, string resources and user_prefs.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StartTestSupport.printUncaughtExceptions();
        TestBackend.start();
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void liveScoringGetsTheLoginItWasOpenedWith() {
        // The result extra is handed on under the name loginResp, and ggid keeps its name.
        Intent intent = new Intent(app, LiveScoringRN.class).putExtra("result", "{\"ggid\":{}}")
                .putExtra("ggid", "FOURSOM1").putExtra("server_URL", "http://127.0.0.1/").putExtra("cookie", "c=1");
        // setup() runs the activity through its start, so the delegate has built its options by
        // the time they are read.
        Bundle options = Robolectric.buildActivity(LiveScoringRN.class, intent).setup().get().getLaunchOptions();

        assertEquals("LiveScoring", options.getString("flowType"));
        Bundle props = options.getBundle("flowProps");
        assertEquals("{\"ggid\":{}}", props.getString("loginResp"));
        assertEquals("FOURSOM1", props.getString("ggid"));
        // mixpanelToken comes from the app's string resources, not from the intent.
        assertEquals(app.getString(R.string.mixpanel_token), props.getString("mixpanelToken"));
    }

    @Test
    public void theClubScreensGetTheirFlowAndTheStoredSession() {
        Intent newClub = new Intent(app, NewClubApp.class).putExtra("loginResp", "{}").putExtra("selectedClubId", "501")
                .putExtra("server_URL", "http://127.0.0.1/").putExtra("gg_staging_session", "s=1");
        Bundle options = Robolectric.buildActivity(NewClubApp.class, newClub).setup().get().getLaunchOptions();
        assertEquals("NewClubApp", options.getString("flowType"));
        assertEquals("501", options.getBundle("flowProps").getString("selectedClubId"));

        // Stored before ClubRN is built, because its options take the login cookie and the design
        // flag from user_prefs rather than from the intent.
        app.getSharedPreferences("user_prefs", 0).edit()
                .putString("UK_LOGIN_COOKIE", "_golfleaguegenius_session=abc; domain=127.0.0.1")
                .putBoolean("new_club_app_design", true).commit();
        Intent club = new Intent(app, ClubRN.class).putExtra("leagueID", "3").putExtra("pageID", "853");
        Bundle clubOptions = Robolectric.buildActivity(ClubRN.class, club).setup().get().getLaunchOptions();
        assertEquals("ClubApp", clubOptions.getString("flowType"));
        Bundle props = clubOptions.getBundle("flowProps");
        assertEquals("3", props.getString("leagueID"));
        assertTrue(props.getBoolean("newClubAppDesign"));
        ArrayList<Bundle> cookies = props.getParcelableArrayList("cookies");
        assertEquals("_golfleaguegenius_session", cookies.get(0).getString("name"));
        assertEquals("abc", cookies.get(0).getString("value"));
    }
}
