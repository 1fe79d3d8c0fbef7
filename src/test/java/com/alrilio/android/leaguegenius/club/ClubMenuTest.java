package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.Section;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

import org.junit.Test;

import java.util.Collections;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomSpace;

/** F2: the club menu's contact us opens the messenger (for a club that shows it), and sign out returns to the login. */
public class ClubMenuTest extends ClubTestSupport {

    /**
     * Finds the entry's row from its translated title's index in HomeActivity's static section
     * list and clicks that row. getChildAt counts rows as laid out, so this relies on the list
     * being unscrolled, and a title missing from the list gives position -1.
     */
    private static void tapEntry(Activity menu, String key) {
        String name = TranslationsStringsProvider.INSTANCE.getString(key, menu);
        int position = HomeActivity.mSections.stream().map(Section::getName).collect(java.util.stream.Collectors.toList()).indexOf(name);
        ExpandableListView list = menu.findViewById(R.id.expandableListView);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ClubTestSupport.settle();
    }

    @Test
    public void contactUsOpensTheMessengerAndSignOutReturnsToTheLogin() throws Exception {
        server.state().getAsJsonArray("customers").get(0).getAsJsonObject().addProperty("show_contact_us", true);
        Activity home = ClubTestSupport.loginAsClubMember();
        // The home's first club (U8) and menu (U11) requests race; the menu reads the club's flag once U8 has set it.
        ClubTestSupport.pullToRefresh(home);
        ClubTestSupport.settle();
        LinearLayout buttons = (LinearLayout) ((LinearLayout) home.findViewById(R.id.ll_navigation_home)).getChildAt(0);
        // The menu is the last button in the first row of the navigation bar.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        Activity menu = ClubTestSupport.follow(home);

        tapEntry(menu, "dashboard_contact_us_title");
        // Exactly one space, the messenger's home, must have been presented.
        assertEquals(Collections.singletonList(IntercomSpace.Home), Intercom.client().getPresentedSpaces());

        tapEntry(menu, "sign_out");
        Intent login = ClubTestSupport.nextScreen(menu);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("was_logged_out", false));
        assertTrue(menu.isFinishing());
    }
}
