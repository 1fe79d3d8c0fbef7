/*
 * Walks the club home's bottom bar through one test, from the external link through a multi-page
 * button's list to a page in WebViewActivity. The server, login and screen helpers come from
 * ClubTestSupport. The PageScriptsWebView shadow records each script the page screen runs instead
 * of running it. The test fetches the real page HTML from the server and answers each script with
 * the matching hidden field's value. It then checks which header buttons the screen built and the
 * URLs they load.
 */
package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.uk.ActionBarPopUp;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** F2, U12: the club home's bottom bar opens an external link in the browser, and a button with several pages lists them; the page's header buttons come from its fields. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BottomActionBarTest.PageScriptsWebView.class)
public class BottomActionBarTest extends ClubTestSupport {

    /**
     * Clicks the parent of the view showing the name, the item that holds that label.
     */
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
        // The external link leaves the app as an ACTION_VIEW intent carrying the link as its data.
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

        // The page loads (the test plays the browser); its header buttons come from the page's hidden fields, which the browser reads as JSON strings.
        Activity web = ClubTestSupport.start(WebViewActivity.class, page);
        WebView view = web.findViewById(R.id.web_view_control);
        PageScriptsWebView webView = Shadow.extract(view);
        assertEquals(server.baseUrl() + "pages/852?gcat_mobile_app=true", webView.getLastLoadedUrl());
        String html;
        // The shadow web view loads nothing, so the test fetches the same URL over HTTP to get the
        // hidden fields the page would hold.
        try (java.io.InputStream in = new java.net.URL(webView.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Calling onPageFinished by hand makes the screen run its field scripts, which the shadow
        // records instead of running.
        webView.getWebViewClient().onPageFinished(view, webView.getLastLoadedUrl());
        for (int i = 0; i < webView.scripts.size(); i++) {
            // Each script names one element through getElementById; that id is looked up in the
            // HTML as id="x" value="...", &amp; is turned back into &, and the value is wrapped in
            // quotes the way evaluateJavascript returns strings, while a missing field answers
            // "null".
            Matcher field = Pattern.compile("getElementById\\('(\\w+)'\\)").matcher(webView.scripts.get(i));
            assertTrue(field.find());
            Matcher value = Pattern.compile("id=\"" + field.group(1) + "\" value=\"([^\"]*)\"").matcher(html);
            webView.callbacks.get(i).onReceiveValue(value.find() ? "\"" + value.group(1).replace("&amp;", "&") + "\"" : "null");
        }
        // Lets the work triggered by the answers finish before the buttons are read.
        ClubTestSupport.settle();
        // League 1's latest round gives a tee sheet and results; the registration link then takes the second place.
        TextView first = web.findViewById(R.id.first_button);
        TextView second = web.findViewById(R.id.second_button);
        assertEquals(TranslationsStringsProvider.INSTANCE.getString("tee_sheet", web), first.getText().toString());
        assertEquals(TranslationsStringsProvider.INSTANCE.getString("register_now", web), second.getText().toString());
        first.performClick();
        // The tee sheet button loads the next-round widget for round 201, league 1's latest round.
        assertEquals(server.baseUrl() + "leagues/1/widgets/next_round?round_id=201&teesheet_mobile=true&shared=false", webView.getLastLoadedUrl());
        second.performClick();
        assertEquals(server.baseUrl() + "register?autoregister=true&league_id=1&gcat_mobile_app=true", webView.getLastLoadedUrl());
    }

    /** The web view keeps each script the screen asks it to run, for the test to answer as the page would. */
    @Implements(WebView.class)
    public static class PageScriptsWebView extends ShadowWebView {
        /**
         * Parallel lists: the callback at an index answers the script at the same index.
         */
        final List<String> scripts = new ArrayList<>();
        final List<ValueCallback<String>> callbacks = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            callbacks.add(callback);
        }
    }
}
