/*
 * Exercises the sign-in screen's paths that need no React: forgotten password, GGID and club deep
 * links, and the automatic sign-in from the username and password kept in the state_login
 * preferences. Each test opens LoginActivity with a built intent, then waits through
 * StartTestSupport for the toast, backend request or next screen that follows.
 */
package com.alrilio.android.leaguegenius.start;

import static com.alrilio.android.leaguegenius.start.StartTestSupport.await;
import static com.alrilio.android.leaguegenius.start.StartTestSupport.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** A5: forgotten password, deep links, and signing in again with the stored fields. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndDeepLinkTest {
    /**
     * Backend whose request log shows which sign-in or reset calls were made.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        StartTestSupport.printUncaughtExceptions();
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static Intent login() {
        return new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
    }

    /**
     * nextScreen only peeks at the first named intent. If its class differs from the expected one,
     * it stays at the head of the queue and the wait runs out after 10 s.
     */
    private static void awaitScreen(LoginActivity login, Class<?> screen) {
        await(() -> {
            Intent next = StartTestSupport.nextScreen(login);
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void forgotPasswordShowsTheServersAnswerAndNeedsAnEmail() {
        LoginActivity login = open(login());
        // The email sign-in form is chosen first, so the forgotten-password link works against the
        // username field.
        login.findViewById(R.id.email_layout).performClick();
        login.findViewById(R.id.forgot_your_password).performClick();
        // With the field still empty, the click makes no reset_password request.
        assertFalse(received(server, "reset_password"));

        ((EditText) login.findViewById(R.id.login_edit_username)).setText("player@example.com");
        login.findViewById(R.id.forgot_your_password).performClick();
        // The toast repeats the server's answer, including the address that was typed.
        await(() -> "Password reset instructions were sent to player@example.com.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGgidDeepLinkSignsIn() {
        awaitScreen(open(login().setData(Uri.parse("https://links.example/app?ggid=PLAYER01"))),
                DigitalScorecardsDescriptionActivity.class);
    }

    @Test
    public void aCustomerAndMemberDeepLinkSignsIntoTheClub() {
        // The customer key and member number reach the app only through the link's query.
        LoginActivity login = open(login().setData(Uri.parse("https://links.example/app?customer=RIVERSIDEKEY&member=601")));

        awaitScreen(login, HomeActivity.class);
        // Exactly one request carries the customer key, so the link signs in once and is not
        // repeated on later steps.
        assertEquals(1, server.requests().stream().filter(r -> r.contains("customer_api_key=RIVERSIDEKEY")).count());
    }

    @Test
    public void theStoredFieldsSignInAgainUnlessTheUserLoggedOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences("state_login", Context.MODE_PRIVATE).edit()
                .putString("username", "member@example.com").putString("password", "golf123").commit();

        // The was_logged_out extra keeps the stored fields from signing in.
        open(login().putExtra("was_logged_out", true));
        // Runs the main thread's queue once, so any sign-in the screen would post has run before
        // the check.
        ShadowLooper.idleMainLooper();
        assertFalse(received(server, "hpe/users"));

        // Without the extra, the same stored fields sign in and lead to the club home screen.
        awaitScreen(open(login()), HomeActivity.class);
    }
}
