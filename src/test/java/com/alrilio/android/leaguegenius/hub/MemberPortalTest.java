/*
 * Tests the member portal for two leagues. League 1's portal lists two sections; the first opens a
 * page list of three, and its first page starts WebActivity with a pages/ URL. Building that
 * WebActivity must put the session cookie, plus language and mode cookies, on the API host. League
 * 3 has one section with one page, so each list screen finishes itself and forwards straight to
 * the next screen.
 */
package com.alrilio.android.leaguegenius.hub;

import static com.alrilio.android.leaguegenius.hub.Hub.EXTRA_LEAGUE_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.widget.ListView;

import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.ui.MemberPortalActivity;
import com.alrilio.android.leaguegenius.ui.PageListActivity;
import com.alrilio.android.leaguegenius.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** B2: the member portal's sections, a section's pages, and a page in the web viewer. */
@RunWith(RobolectricTestRunner.class)
public class MemberPortalTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        Hub.signIn("manager@example.com");
        Hub.leagueColours("30", "110", "60");
    }

    @After
    public void tearDown() {
        Hub.tearDown();
    }

    /** The intent the dashboard's member-portal item starts (startGeniusActivity adds the league). */
    private static MemberPortalActivity portal(String leagueId) {
        Intent intent = new Intent(Hub.app(), MemberPortalActivity.class).putExtra(EXTRA_LEAGUE_ID, leagueId);
        MemberPortalActivity portal = Robolectric.buildActivity(MemberPortalActivity.class, intent).setup().get();
        // The portal fetches its sections through GeniusService, so the started requests run here
        // before any rows are awaited.
        Hub.runStartedServices();
        return portal;
    }

    @Test
    public void sectionsThenPagesThenAPageWithTheSessionCookies() {
        MemberPortalActivity portal = portal("1");
        Hub.awaitRows(portal, 2);
        ListView sections = portal.findViewById(android.R.id.list);
        shadowOf(sections).performItemClick(0);
        Intent toPages = Hub.nextStarted(portal);
        assertEquals(PageListActivity.class.getName(), Hub.screen(toPages));

        PageListActivity pages = Robolectric.buildActivity(PageListActivity.class, toPages).setup().get();
        Hub.runStartedServices();
        Hub.awaitRows(pages, 3);
        ListView list = pages.findViewById(android.R.id.list);
        shadowOf(list).performItemClick(0);
        Intent toPage = Hub.nextStarted(pages);
        assertEquals(WebActivity.class.getName(), Hub.screen(toPage));
        // Only the prefix is checked, since the page id comes from server data.
        assertTrue(toPage.getDataString().startsWith(GeniusApi.BASE_URL + "pages/"));

        // Setting up WebActivity is what writes the cookies for the API host.
        Robolectric.buildActivity(WebActivity.class, toPage).setup();
        String host = Uri.parse(GeniusApi.BASE_URL).getHost();
        String cookies = CookieManager.getInstance().getCookie(host);
        // Only the name=value part before the first ';' of the saved session cookie is compared,
        // because getCookie returns name=value pairs without attributes.
        assertTrue(cookies, cookies.contains(GeniusApi.getRecentSessionCookie(Hub.app()).split(";")[0]));
        assertTrue(cookies, cookies.contains("language="));
        assertTrue(cookies, cookies.contains("mode=mobile_phone"));
    }

    @Test
    public void aLoneSectionAndALonePageOpenDirectly() {
        MemberPortalActivity portal = portal("3");
        // The portal finishes itself once it forwards to the lone section, so waiting for
        // isFinishing means the next intent is already queued.
        Hub.await(portal::isFinishing);
        Intent toPages = Hub.nextStarted(portal);
        assertEquals(PageListActivity.class.getName(), Hub.screen(toPages));

        PageListActivity pages = Robolectric.buildActivity(PageListActivity.class, toPages).setup().get();
        Hub.runStartedServices();
        Hub.await(pages::isFinishing);
        Intent toPage = Hub.nextStarted(pages);
        // The lone page's URL is URL_PAGE filled in with page id 853.
        assertEquals(String.format(GeniusApi.URL_PAGE, "853"), toPage.getDataString());
    }
}
