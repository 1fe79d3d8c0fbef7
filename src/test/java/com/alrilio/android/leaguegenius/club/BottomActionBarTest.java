package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.uk.ActionBarPopUp;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** F2, U12: the club home's bottom bar opens an external link in the browser, and a button with several pages lists them. */
@RunWith(RobolectricTestRunner.class)
public class BottomActionBarTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static void tap(View bar, String name) {
        ((View) ClubTestSupport.withText(bar, name).getParent()).performClick();
    }

    @Test
    public void opensTheExternalLinkAndTheChosenPageOfAButton() throws Exception {
        // The club's Results button gets a second page (Schedule), so it lists its pages.
        server.state().getAsJsonArray("buttons").get(0).getAsJsonObject().getAsJsonArray("page_ids").add(852);
        Activity home = ClubTestSupport.loginAsClubMember();
        View bar = home.findViewById(R.id.ll_navigation_home);

        tap(bar, "Club website");
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://club.example/", browser.getDataString());

        tap(bar, "Results");
        Intent list = ClubTestSupport.nextScreen(home);
        assertEquals(ActionBarPopUp.class.getName(), list.getComponent().getClassName());
        Activity popUp = ClubTestSupport.start(ActionBarPopUp.class, list);
        ClubTestSupport.withText(popUp.getWindow().getDecorView(), "Schedule").performClick();
        Intent page = ClubTestSupport.nextScreen(popUp);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("852", page.getStringExtra("page_id"));
    }
}
