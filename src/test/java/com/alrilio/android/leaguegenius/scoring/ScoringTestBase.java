/*
 * Shared harness for the scoring tests. Each test gets a fresh server from TestBackend and the
 * Robolectric application, and Koin's global context is stopped afterwards. Robolectric runs
 * neither started services nor time on its own, so runUntil polls a condition while runServices
 * hands each queued GeniusService intent to onHandleIntent and the main looper advances 100 ms.
 * Helpers sign in through GeniusApi, open the login, GGID and pager screens, press buttons by id,
 * and read or seed the server's JSON state under the lock on server.state().
 */
package com.alrilio.android.leaguegenius.scoring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity;
import com.alrilio.android.leaguegenius.ui.GgidActivity;
import com.alrilio.android.leaguegenius.ui.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowDialog;

import com.alrilio.android.leaguegenius.TestBackend;
import com.alrilio.android.leaguegenius.client.GeniusApi;
import com.alrilio.android.leaguegenius.client.LoginHandler;
import com.alrilio.android.leaguegenius.service.GeniusService;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * The stand-in server for each test, and a loop that plays the Android host: it runs the GeniusService
 * intents the screens start and lets the main looper's time pass.
 */
public abstract class ScoringTestBase {
    /**
     * Tests that restart the backend reassign this field, so the helpers always read the current
     * instance.
     */
    protected StandInServer server;
    protected Application app;

    @Before
    public void startBackend() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopKoin() {
        // Stopping the global Koin context lets the next test's application start its own without
        // finding one already running.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The GGID sign-in of GeniusService LOGIN: the GGID answer. */
    protected LoginHandler.GgidResponse ggidLogin(String ggid) {
        // The call goes straight through GeniusApi with the service's HTTP client, with only the
        // GGID argument filled, and returns the parcelable stored under ggid_response.
        GeniusApi api = new GeniusApi(app, GeniusService.getHttpClient(app), app.getContentResolver());
        return api.loginUser(app, "", "", ggid).data.getParcelable("ggid_response");
    }

    /** The GGID screen that the login screen opens for a GGID typed there. */
    protected GgidActivity typeGgid(String ggid) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_ggid)).setText(ggid);
        // The login button starts the GGID screen, and the intent it started is what builds the
        // returned activity.
        login.findViewById(R.id.login_btn_login).performClick();
        return Robolectric.buildActivity(GgidActivity.class, startedActivity(GgidActivity.class)).setup().get();
    }

    /** The GGID screen as the login screen opens it for a GGID answer. */
    protected GgidActivity openGgid(String ggid) {
        Intent intent = new Intent(app, GgidActivity.class);
        intent.putExtra("ggid_response", ggidLogin(ggid));
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_id", "");
        intent.putExtra("league_id", 0);
        intent.putExtra("com.alrilio.android.leaguegenius.extra.league_name", "");
        intent.putExtra("league_name", "");
        return Robolectric.buildActivity(GgidActivity.class, intent).setup().get();
    }

    /** Taps the name in the given cell of the GGID screen's player grid. */
    protected void tapName(GgidActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.grdview);
        // The cell comes from the adapter rather than the laid-out grid, so a click works before
        // the grid has drawn.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.relative_layout_b).performClick();
    }

    /** Score entry of a foursome GGID typed on the login screen: the first player taps their name; the pager shows the hole's rows. */
    protected EnterScoresPagerActivity openPager(String ggid) {
        tapName(typeGgid(ggid), 0);
        EnterScoresPagerActivity pager = Robolectric.buildActivity(EnterScoresPagerActivity.class,
                startedActivity(EnterScoresPagerActivity.class)).setup().get();
        // rows() gives null until the page is inflated, so the null check comes before counting
        // the four player rows.
        runUntil(() -> rows(pager) != null && rows(pager).getChildCount() == 4);
        return pager;
    }

    protected static LinearLayout rows(Activity pager) {
        return pager.findViewById(R.id.listLinearLayout);
    }

    protected static EditText score(Activity pager, int row) {
        // row is 0-based and must be below the row count; each row holds one
        // edit_score_player_score field.
        return rows(pager).getChildAt(row).findViewById(R.id.edit_score_player_score);
    }

    protected static void keys(Activity activity, int... ids) {
        for (int id : ids) {
            // Every id must exist in the activity's current layout, or findViewById gives null and
            // the click throws.
            activity.findViewById(id).performClick();
        }
    }

    /** Gives every player of a foursome in the server's state a 4 on its first holes. */
    protected void played(String foursomeId, int holes) {
        // The whole rewrite happens under the lock on server.state(), the same lock every reader
        // here takes.
        synchronized (server.state()) {
            for (JsonElement f : server.state().getAsJsonArray("foursomes")) {
                if (!f.getAsJsonObject().get("id").getAsString().equals(foursomeId)) continue;
                JsonObject scores = new JsonObject();
                for (JsonElement p : f.getAsJsonObject().getAsJsonArray("players")) {
                    JsonArray a = new JsonArray();
                    // Each player gets 18 slots: with holes = 17, slots 0 to 16 hold 4 and slot 17
                    // is null, leaving only the last hole to enter.
                    for (int h = 0; h < 18; h++) {
                        if (h < holes) a.add(4); else a.add(JsonNull.INSTANCE);
                    }
                    // Players are listed as id strings, which become the keys of scores.
                    scores.add(p.getAsString(), a);
                }
                f.getAsJsonObject().add("scores", scores);
            }
        }
    }

    /** A record of the server's state (foursomes, ggids...) by its key field. */
    protected JsonObject record(String list, String key, String value) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray(list)) {
                // The first match wins, and the key field is compared as a string.
                if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
            }
        }
        // An unknown value fails with the list and key named, rather than returning null.
        throw new AssertionError("no " + list + " with " + key + "=" + value);
    }

    /** Clicks a button of the alert dialog on screen once one with that button shows. */
    protected void answerDialog(int which) {
        Button[] button = new Button[1];
        runUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A missing or hidden dialog keeps the wait going.
            if (d == null || !d.isShowing()) return false;
            // Both the framework and the AppCompat AlertDialog types are accepted; any other
            // dialog gives null, so the wait continues.
            button[0] = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which)
                    : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(which) : null;
            return button[0] != null && button[0].getVisibility() == View.VISIBLE;
        });
        button[0].performClick();
        // Idling after the click lets the button's listener run and queue any activity it starts
        // before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The e-mail sign-in of the login screen, which leaves the session cookie the screens send. */
    protected void emailLogin(String email) {
        // The answer is ignored; only the sign-in made through the shared HTTP client from
        // GeniusService.getHttpClient matters.
        new GeniusApi(app, GeniusService.getHttpClient(app), app.getContentResolver()).loginUser(app, email, "golf123", "");
    }

    /** The league colours the league screens store before the scoring screens open. */
    protected void leagueColors(int red, int green, int blue) {
        // commit() writes synchronously, so the colours are stored before the next screen is
        // built.
        app.getSharedPreferences("league_colors", Context.MODE_PRIVATE).edit()
                .putString("red_code", String.valueOf(red)).putString("green_code", String.valueOf(green))
                .putString("blue_code", String.valueOf(blue)).commit();
    }

    /** Runs started GeniusService intents and 100 ms of the main looper at a time until done() (20 s at most). */
    protected void runUntil(BooleanSupplier done) {
        // The 20000 ms deadline is measured in real time, not looper time, so a slow machine gets
        // fewer polls but the same limit.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The message lists every request the server saw, showing how far the flow got.
                throw new AssertionError("timed out; the server saw " + server.requests());
            }
            // Each pass runs queued service work first, then 100 ms of main-looper time for posted
            // and delayed callbacks, then a 5 ms real sleep for work on other threads.
            runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the GeniusService intents started so far, as the service would. */
    protected void runServices() {
        Intent intent;
        // This drains Robolectric's queue of started services; intents for other services are
        // taken off the queue and dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && GeniusService.class.getName().equals(intent.getComponent().getClassName())) {
                // Each intent gets a freshly set-up GeniusService and runs synchronously on the
                // test thread, so any service intents it starts are picked up by the same loop.
                Robolectric.setupService(GeniusService.class).onHandleIntent(intent);
            }
        }
    }

    protected boolean serverGot(String fragment) {
        synchronized (server.requests()) {
            // The fragment is a substring match against each recorded request, for example
            // "hole_number=1&foursome_id=2001" or "GET /api/rounds/201/foursomes", checked under
            // the lock on the request list.
            return server.requests().stream().anyMatch(r -> r.contains(fragment));
        }
    }

    /** The next activity the app started, once it names the given class. */
    protected Intent startedActivity(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        runUntil(() -> {
            Intent next;
            // Started activities are consumed in order, and ones of other classes are dropped, so
            // a later call cannot find an earlier intent again.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // This is non-null once runUntil returns, since it returns only after the lambda stored a
        // match.
        return found[0];
    }
}
