/*
 * Shared helpers for the hub tests, used from setUp, from the tests and from tearDown. signIn and
 * runService call GeniusService's onHandleIntent directly on a service Robolectric builds.
 * runStartedServices drains the service intents that screens have queued, and idle and await push
 * the main looper until a condition holds. Views are found by their translated text through text
 * and withText, and nextStarted and screen read which activity a screen launched. tearDown must
 * run after each test, so that the next one starts its own Koin context.
 */
package com.alrilio.android.leaguegenius.hub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider;
import com.alrilio.android.leaguegenius.service.GeniusService;

import com.squareup.picasso.PicassoProvider;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** What the hub's tests share: the stand-in server, sign-in through the app's service, and waits. */
final class Hub {
    /**
     * The key under which screens pass the league id; tests put it on the intents they build for
     * those screens.
     */
    static final String EXTRA_LEAGUE_ID = "com.alrilio.android.leaguegenius.extra.league_id";

    private Hub() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Picasso learns the application context from its own content provider, which the platform
     * creates at start from Picasso's manifest; library manifests are not merged here.
     */
    static void startPicasso() {
        // The authority is the package name followed by .com.squareup.picasso. It is registered in
        // setUp, before any screen that loads images is built.
        Robolectric.setupContentProvider(PicassoProvider.class, app().getPackageName() + ".com.squareup.picasso");
    }

    /** Ends what a test leaves behind in this JVM: the Application's Koin context. */
    static void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Signs in as the club selection's older flow does (GeniusService LOGIN with an empty GGID): it
     * stores the user, the session cookie and the user's leagues.
     */
    static void signIn(String email) {
        Intent login = new Intent(app(), GeniusService.class).setAction(GeniusService.ACTION_LOGIN)
                .putExtra(GeniusService.EXTRA_USERNAME, email)
                .putExtra(GeniusService.EXTRA_PASSWORD, "golf123")
                .putExtra(GeniusService.EXTRA_GGID, "");
        runService(login);
    }

    /** The league colours that picking a league in the league list stores (league 1 and 2 of the seed). */
    static void leagueColours(String red, String green, String blue) {
        // Mode 0 is Context.MODE_PRIVATE; apply writes to disk asynchronously, but the values are
        // visible to later readers of the same preferences at once.
        app().getSharedPreferences("league_colors", 0).edit()
                .putString("red_code", red).putString("green_code", green).putString("blue_code", blue).apply();
    }

    static void runService(Intent intent) {
        // Each call builds a new service instance, and onHandleIntent runs on the calling thread;
        // idle then runs whatever the request posted to the main looper.
        GeniusService service = Robolectric.setupService(GeniusService.class);
        service.onHandleIntent(intent);
        idle();
    }

    /** Runs, as the service would, every GeniusService request the screens have started. */
    static void runStartedServices() {
        // Idling first lets screens start their services; idling again after the loop delivers
        // what the services produced.
        idle();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            // Started services of other classes are taken off the queue but not run.
            if (GeniusService.class.getName().equals(intent.getComponent().getClassName())) {
                runService(intent);
            }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loaders and image work run on background threads: wait for what the screen shows. */
    static void await(BooleanSupplier condition) {
        // Gives up after 10 s of wall time. It checks about every 20 ms and idles the main looper
        // between checks, so work posted from background threads can run. An interrupt also ends
        // the wait as a failure.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void awaitRows(Activity activity, int rows) {
        ListView list = activity.findViewById(android.R.id.list);
        // The adapter may not be set yet, so it is null-checked before its count; the count must
        // equal rows exactly.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    static String text(String key) {
        // Looks the key up through the app's translation provider, so tests match the same text
        // the screens show.
        return TranslationsStringsProvider.INSTANCE.getString(key, app());
    }

    /** The view under root whose text is exactly this. */
    static View withText(View root, String text) {
        // The search goes depth first over children in order, so the first match wins; the result
        // is null when nothing under root matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Intent nextStarted(Activity activity) {
        idle();
        // getNextStartedActivity removes the intent from the queue, so each call returns the next
        // one; idling first lets queued work start it.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // A null intent stays null, so assertEquals reports a missing start instead of failing on
        // getComponent.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
