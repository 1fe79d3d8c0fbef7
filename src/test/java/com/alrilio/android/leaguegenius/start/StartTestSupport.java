/*
 * Helpers for the start tests that do what the Android host would between steps. They run the main
 * looper, run started GeniusService intents by hand, and poll a condition every 10 ms until it
 * holds or 10 s pass. step() is the unit of work for await and settle, while awaitOnMainThread
 * idles only the looper, so service work stays queued. received() and nextScreen() read the
 * backend's request log and an activity's started intents.
 */
package com.alrilio.android.leaguegenius.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alrilio.android.leaguegenius.service.GeniusService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * What the Android host does between the start part's test steps: it runs the main thread's queue and the
 * services the app starts (GeniusService is an IntentService; Robolectric only records startService), until
 * the awaited state is reached or 10 s have passed.
 */
final class StartTestSupport {
    private StartTestSupport() {
    }

    /**
     * Android gives every process a default handler for uncaught exceptions; a test JVM has none, and then
     * Crashlytics' handler (installed by the app's Firebase start) ends the JVM with System.exit when a
     * library's background thread fails here (Firebase's session and settings calls, no network). This
     * handler prints such exceptions instead.
     */
    static void printUncaughtExceptions() {
        // Replaces the default for every thread in the JVM; each test's setUp installs it again.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught exception in " + thread.getName());
            e.printStackTrace();
        });
    }

    /** The next screen the activity started, past the permission requests it started before it (they name none). */
    static Intent nextScreen(Activity activity) {
        Intent next;
        // Intents with no component are taken off the queue. The first one that has a component is
        // only peeked, so the caller's getNextStartedActivity still sees it.
        while ((next = shadowOf(activity).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    static void await(BooleanSupplier done) {
        // Each round runs step(), so both main-thread work and started GeniusService intents move
        // forward while waiting.
        await(done, StartTestSupport::step);
    }

    /**
     * Waits with the app's services left unrun: what the main thread shows while a service still works
     * (GeniusService retries a failed request for about 12 s before it reports).
     */
    static void awaitOnMainThread(BooleanSupplier done) {
        await(done, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    private static void await(BooleanSupplier done, Runnable step) {
        // The deadline is fixed once. The condition is tested right after the first step, so a
        // condition that already holds returns without sleeping.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step.run();
            if (done.getAsBoolean()) {
                return;
            }
            // Tested after the condition, so a step that finishes just past the deadline still
            // counts if it succeeded.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main thread and the app's background work run for half a second. */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            step();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the server received a request ("METHOD /path?query") that holds every one of the parts. */
    static boolean received(StandInServer server, String... parts) {
        // Streams the list while holding its monitor, so appends that synchronize on the same list
        // cannot interleave with the search.
        synchronized (server.requests()) {
            // Each part is a substring match: "GET /api/x" also matches "GET /api/x/y?z=1". With
            // no parts, any recorded request matches.
            return server.requests().stream().anyMatch(r -> java.util.Arrays.stream(parts).allMatch(r::contains));
        }
    }

    /** Runs the main looper's due work and every service start the app requested so far. */
    static void step() {
        // Posted work runs first, because it may itself request a service start that the loop
        // below then handles.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Only GeniusService intents are run; any other started service is removed from the
            // queue without running.
            if (GeniusService.class.getName().equals(intent.getComponent().getClassName())) {
                ServiceController<GeniusService> service = Robolectric.buildService(GeniusService.class, intent).create();
                // onHandleIntent runs directly on the test thread, not on IntentService's worker.
                // The service is destroyed afterwards, so each intent gets a fresh instance.
                service.get().onHandleIntent(intent);
                service.destroy();
            }
            // Idles after each service, because its results come back through the main thread and
            // may start further services that this same loop picks up.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
