/*
 * Runs two local StandInServer instances, default and pro, and points GeniusApi's base URL statics
 * at them. start() restarts both on the ports they had before and also clears the lifecycle
 * library's shared AndroidViewModelFactory, so view models are made for the current test's
 * Application. A static block installs a default uncaught-exception handler only when none is set.
 */
package com.alrilio.android.leaguegenius;

import com.alrilio.android.leaguegenius.client.GeniusApi;

import stubs.server.StandInServer;

/**
 * The stand-in backend for tests: the default and the pro server on loopback ports, with the app's
 * base-URL statics pointed at them. The ports are chosen once per test JVM, because the app builds
 * its Retrofit clients once from those statics; each start() gives both servers fresh seed state.
 */
public final class TestBackend {
    private static StandInServer server;
    private static StandInServer pro;

    static {
        // Crashlytics (started by the app) hands an uncaught exception of any thread to the default handler,
        // and with none it ends the process: under surefire that would end the whole test JVM. Print it instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // The null check leaves any handler that is already installed in place.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("Uncaught in " + thread.getName() + ":");
                e.printStackTrace();
            });
        }
    }

    private TestBackend() {
    }

    /** (Re)starts both servers with fresh state and points the app at them; returns the default one. */
    public static synchronized StandInServer start() {
        // The ports are read before stop(), so each server comes back on the port it had; on the
        // first call both are 0.
        int port = port(server);
        int proPort = port(pro);
        stop();
        server = StandInServer.start(port, "default");
        pro = StandInServer.start(proPort, "pro");
        GeniusApi.RETROFIT_BASE_URL = server.baseUrl();
        GeniusApi.PRO_BASE_URL = pro.baseUrl();
        GeniusApi.changeBaseUrl(server.baseUrl());
        try { // lifecycle's shared AndroidViewModelFactory keeps an earlier test's Application (one a process on a device)
            java.lang.reflect.Field shared = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            shared.setAccessible(true);
            // With the static field null, the factory is made again on its next use. A renamed or
            // missing field fails the test with AssertionError instead of silently keeping the old
            // Application.
            shared.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** The pro server (started by start()). */
    public static StandInServer pro() {
        return pro;
    }

    private static int port(StandInServer s) {
        // Example: a base URL ending in ":41234/" gives 41234. Without the trailing slash the
        // pattern does not match, the whole URL reaches parseInt, and it throws.
        return s == null ? 0 : Integer.parseInt(s.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
    }

    public static synchronized void stop() {
        // The null checks let stop() run before any start().
        if (server != null) {
            server.stop();
        }
        if (pro != null) {
            pro.stop();
        }
    }
}
