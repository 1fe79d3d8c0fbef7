/*
 * UI tests of LoginActivity's email sign-in against two servers: TestBackend.start's main server
 * and TestBackend.pro's. signIn builds the activity, clicks email_layout, types the credentials
 * and taps login. Tests then poll with await until nextScreen names the expected activity or the
 * UI reaches the expected state. They check which server logged which requests and which base URL
 * GeniusApi ended with. signInToClub covers the two-club picker for the club tests.
 */
package com.alrilio.android.leaguegenius.start;

import static com.alrilio.android.leaguegenius.start.StartTestSupport.await;
import static com.alrilio.android.leaguegenius.start.StartTestSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.live_scoring_rn.NewClubApp;
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.ui.LeagueListActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.uk.ClubSelectionPopUp;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StandInServer;

/** A3: sign in with email and password. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest {
    private StandInServer server;
    private StandInServer pro;

    @Before
    public void setUp() {
        StartTestSupport.printUncaughtExceptions();
        server = TestBackend.start();
        // Both servers run in every test, because sign-in asks each of them for the user's
        // customers.
        pro = TestBackend.pro();
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.email_layout).performClick();
        ((EditText) login.findViewById(R.id.login_edit_username)).setText(email);
        ((EditText) login.findViewById(R.id.login_edit_password)).setText(password);
        // The click returns before the network work ends, so callers poll with await rather than
        // asserting straight away.
        login.findViewById(R.id.login_btn_login).performClick();
        return login;
    }

    private static boolean opened(LoginActivity login, Class<?> screen) {
        // nextScreen can return null while nothing has started yet; returning false then lets
        // await keep polling.
        Intent next = StartTestSupport.nextScreen(login);
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void aClubMemberKnownByOneServerGoesToTheClubHome() {
        LoginActivity login = signIn("member@example.com", "golf123");

        // Known by one server: both servers are asked for customers, but only the main one gets
        // club_product/user, and GeniusApi.BASE_URL stays on it.
        await(() -> opened(login, HomeActivity.class));
        assertTrue(received(server, "GET /api/hpe/users/customers", "member"));
        assertTrue(received(pro, "GET /api/hpe/users/customers", "member"));
        assertTrue(received(server, "GET /api", "club_product/user", "member"));
        assertEquals(server.baseUrl(), GeniusApi.BASE_URL);
    }

    @Test
    public void aUserWithoutAClubGetsTheLeagueList() {
        LoginActivity login = signIn("player@example.com", "golf123");

        await(() -> opened(login, LeagueListActivity.class));
        assertTrue(received(server, "GET /api/leagues", "sorted_list=true"));
    }

    @Test
    public void aUserKnownByBothServersPicksOneAndSignsInThere() {
        LoginActivity login = signIn("manager@example.com", "golf123");

        View picker = login.findViewById(R.id.fragment_container_view);
        // Waits until the picker is visible and its list has laid out two rows; clicking before
        // then would find no child view.
        await(() -> picker.getVisibility() == View.VISIBLE && login.findViewById(R.id.rvList) != null
                && ((RecyclerView) login.findViewById(R.id.rvList)).getChildCount() == 2);
        RecyclerView list = login.findViewById(R.id.rvList);
        // the pro server's customers come first
        list.getChildAt(0).findViewById(R.id.cbClubSelected).performClick();
        // After confirming the pro row, the club request goes only to the pro server, BASE_URL
        // switches to it and isProGolf becomes true.
        login.findViewById(R.id.btnConfirm).performClick();

        await(() -> received(pro, "GET /api", "club_product/user", "manager"));
        assertEquals(pro.baseUrl(), GeniusApi.BASE_URL);
        assertTrue(LoginActivity.isProGolf.getValue());
        assertFalse(received(server, "club_product/user"));
    }

    /** Signs in as the member of two clubs and picks one of the two the server offers (Lakeside, Hillcrest). */
    private static LoginActivity signInToClub(int index) {
        LoginActivity login = signIn("twoclubs@example.com", "golf123");
        // Both club rows must be laid out before the row at index is clicked.
        await(() -> login.findViewById(R.id.rvList) != null
                && ((RecyclerView) login.findViewById(R.id.rvList)).getChildCount() == 2);
        ((RecyclerView) login.findViewById(R.id.rvList)).getChildAt(index).findViewById(R.id.cbClubSelected).performClick();
        return login;
    }

    @Test
    public void aMemberOfTwoClubsPicksOneAndTheClubHomeOffersTheOther() {
        LoginActivity login = signInToClub(0);
        login.findViewById(R.id.btnConfirm).performClick();
        await(() -> opened(login, HomeActivity.class));

        // The HomeActivity is built from the intent the login started. Tapping its selected club
        // opens ClubSelectionPopUp with both club names in the server's order.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.tv_selected_club).performClick();
        Intent clubs = shadowOf(home).getNextStartedActivity();
        assertEquals(ClubSelectionPopUp.class.getName(), clubs.getComponent().getClassName());
        assertEquals(List.of("Lakeside Golf Club", "Hillcrest Golf Club"), clubs.getStringArrayListExtra("club_names"));
    }

    /**
     * Opening NewClubApp passes through the cookie handling that DeviceCookieManagerShadow makes
     * tolerate a null value.
     */
    @Test
    @Config(shadows = DeviceCookieManagerShadow.class)
    public void aClubWithTheNewDesignOpensTheNewClubApp() {
        LoginActivity login = signInToClub(1);
        login.findViewById(R.id.btnConfirm).performClick();

        await(() -> opened(login, NewClubApp.class));
        Intent app = shadowOf(login).getNextStartedActivity();
        // Index 1 is Hillcrest, whose club id the server gives as 504.
        assertEquals("504", app.getStringExtra("selectedClubId"));
        assertEquals(server.baseUrl(), app.getStringExtra("server_URL"));
        assertTrue(app.getStringExtra("loginResp").contains("Hillcrest Golf Club"));
    }

    @Test
    public void aWrongPasswordIsNotFoundAndAnUnreachableServerOffersToQuit() {
        // A wrong password shows the translated "user_password_not_found" toast and never reaches
        // club_product/user.
        LoginActivity wrong = signIn("player@example.com", "golf124");
        String notFound = TranslationsStringsProvider.INSTANCE.getString("user_password_not_found", wrong);
        await(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(received(server, "club_product/user"));

        LoginActivity login = signInToClub(0);
        // The server stops after the club picker has loaded, so the confirm request fails. That
        // shows the timeout dialog, whose negative button finishes the login screen.
        server.stop();
        login.findViewById(R.id.btnConfirm).performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(TranslationsStringsProvider.INSTANCE.getString("timeout_message", login),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(login::isFinishing);
    }

    @Test
    public void anEmptyEmailIsCaughtBeforeAnythingIsSent() {
        // With an empty email only a toast appears: neither server receives a users request and no
        // club request is sent.
        signIn("", "golf123");
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(received(server, "hpe/users"));
        assertFalse(received(pro, "hpe/users"));
        assertFalse(received(server, "club_product/user"));
    }
}
