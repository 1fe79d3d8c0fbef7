/*
 * Provides static helpers that drive Robolectric's paused main looper while background work talks
 * to the StandInServer. The two await methods are the core loop, and every other helper builds on
 * them. request and settle inspect the server's request log. networkAvailable plays the platform's
 * connectivity callback. next follows the intent an activity started and builds the next screen
 * from it.
 */
package com.alrilio.android.leaguegenius.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import stubs.server.StandInServer;

/** Runs the main looper while the app's background calls reach the stand-in server, and follows started screens. */
final class Screens {
    private Screens() {
    }

    /**
     * Wraps a fixed description in a supplier so both overloads share one loop.
     */
    static void await(String what, BooleanSupplier done) {
        await(() -> what, done);
    }

    /**
     * Each pass idles the main looper for 50 ms of simulated time so posted and delayed tasks run,
     * then checks done, then sleeps 10 ms of real time so background threads can progress; the
     * deadline is 20 s of wall-clock time, and the description supplier is only called on timeout,
     * so the failure message shows the state at that moment.
     */
    static void await(Supplier<String> what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what.get());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first request received that starts with the given "METHOD /path" prefix, waiting for it. */
    static String request(StandInServer server, String prefix) {
        // A one-element array lets the lambda hand back the match, since it cannot assign a local.
        String[] found = new String[1];
        await(() -> prefix + " (received: " + server.requests() + ")", () -> {
            for (String r : server.requests()) {
                if (r.startsWith(prefix)) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Runs the looper until the stand-in has received no request for a while, so no answer reaches the next test. */
    static void settle(StandInServer server) {
        // Starting seen at -1 forces at least one quiet window; the loop ends only after a 500 ms
        // window with no new request, so counts 3, then 4, then 4 stop after the third window.
        for (int seen = -1; seen != server.requests().size(); ) {
            seen = server.requests().size();
            long end = System.currentTimeMillis() + 500;
            await("a quiet moment", () -> System.currentTimeMillis() > end);
        }
    }

    /** Tells the app's connectivity listeners that the default network is up, as the platform would. */
    static void networkAvailable() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            // Calls every callback the app registered, then idles the looper so the work those
            // callbacks post runs before returning.
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen that the activity starts next and brings it up with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps it for the checks below.
        await(screen.getSimpleName() + " to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // setup runs the create, start and resume steps with the followed intent.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }
}
