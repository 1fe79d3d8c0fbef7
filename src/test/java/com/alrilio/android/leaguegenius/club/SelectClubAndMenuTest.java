/*
 * Checks that a member with no membership number is sent from club selection to the membership
 * number screen. Saving a number there must update the member on the server and open the club
 * home, whose last navigation button opens the menu. The first page entry of that menu must start
 * the web view with that page's id. The member record in the server state is edited before login,
 * so the app sees the -1 number.
 */
package com.alrilio.android.leaguegenius.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.client.LoginHandlerUK;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.MembershipNumberActivity;
import com.alrilio.android.leaguegenius.ui.uk.MenuActivity;
import com.alrilio.android.leaguegenius.ui.uk.SelectClubActivity;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;


/** F2: select club and membership number lead to the club home; its menu opens a club page in the web view. */
public class SelectClubAndMenuTest extends ClubTestSupport {

    @Test
    public void selectClubAsksTheMembershipNumberThenTheMenuOpensAClubPage() throws Exception {
        // The member has no membership number yet (-1).
        JsonObject member = server.state().getAsJsonArray("members").get(0).getAsJsonObject();
        // Set before logging in, so the member the login returns already carries this value.
        member.addProperty("handicap_network_id", "-1");
        ClubTestSupport.loginAsClubMember();

        // SelectClubActivity is started by hand with the logged-in user and the UK login
        // response's clubs; wrapping them in an ArrayList makes the list go into the intent as a
        // Serializable extra.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectClubActivity.class);
        intent.putExtra("USER", HomeActivity.user);
        intent.putExtra("CLUB_LIST", new ArrayList<>(LoginHandlerUK.getUkResponse().ukClubs));
        SelectClubActivity select = ClubTestSupport.start(SelectClubActivity.class, intent);
        assertTrue(ClubTestSupport.texts(select.getWindow().getDecorView()).contains("Riverside Golf Club"));
        ((LinearLayout) select.findViewById(R.id.llClubs)).getChildAt(0).performClick();
        select.findViewById(R.id.btnConfirm).performClick();
        Activity membership = ClubTestSupport.follow(select);
        assertEquals(MembershipNumberActivity.class, membership.getClass());

        ((EditText) membership.findViewById(R.id.membership_number_et)).setText("1234567");
        membership.findViewById(R.id.done_button).performClick();
        ClubTestSupport.settle();
        // The entered number travels as cdh_number on member 601's PUT.
        assertTrue(server.requests().toString(), server.requests().contains("PUT /api/club_product/members/601?cdh_number=1234567"));
        Activity home = ClubTestSupport.follow(membership);
        assertEquals(HomeActivity.class, home.getClass());

        // The navigation bar's first child holds the buttons, and the last of them is the one that
        // opens the menu.
        LinearLayout bar = home.findViewById(R.id.ll_navigation_home);
        LinearLayout buttons = (LinearLayout) bar.getChildAt(0);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        Activity menu = ClubTestSupport.follow(home);
        assertEquals(MenuActivity.class, menu.getClass());
        // The club's registration league (3) has one section with one page, then the fixed entries.
        assertTrue(ClubTestSupport.texts(menu.getWindow().getDecorView()).contains("Club news"));
        ExpandableListView list = menu.findViewById(R.id.expandableListView);
        // Position 0 of the expandable list is the page under the league's section; its page_id is
        // read with peek, which leaves the intent queued so follow can still start it.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertEquals("853", shadowOf(menu).peekNextStartedActivity().getStringExtra("page_id"));
        Activity web = ClubTestSupport.follow(menu);
        assertEquals(WebViewActivity.class, web.getClass());
    }
}
