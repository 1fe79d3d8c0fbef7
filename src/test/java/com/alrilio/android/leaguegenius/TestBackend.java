package com.alrilio.android.leaguegenius;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stubs.server.StandInServer;

/**
 * Two stand-in servers (default and pro) on free loopback ports, with the app's base-URL statics
 * (GeniusApi.HTTPS_BASE_URL, BASE_URL, RETROFIT_BASE_URL, PRO_BASE_URL and the URL_* strings that
 * derive from them) pointed at them, and the app's Retrofit client (NetworkInstance, built once
 * from those statics) dropped so that the next use builds it on these ports. stop() puts the
 * statics back.
 *
 * <pre>
 *   TestBackend backend = TestBackend.start();   // in @Before, before the app's first network use
 *   ... backend.server.requests() / backend.server.state() ...
 *   backend.stop();                               // in @After
 * </pre>
 *
 * The statics are reached by name, so that this helper builds while the client classes are
 * still outside the build.
 */
public final class TestBackend {

    private static final String GENIUS_API = "com.alrilio.android.leaguegenius.client.GeniusApi";
    private static final String NETWORK_INSTANCE = "com.alrilio.android.leaguegenius.network.NetworkInstance";
    private static final String[] BASE_URLS = {"HTTPS_BASE_URL", "BASE_URL", "RETROFIT_BASE_URL", "PRO_BASE_URL"};

    /** The default server (RETROFIT_BASE_URL, BASE_URL). */
    public final StandInServer server;
    /** The pro server (PRO_BASE_URL). */
    public final StandInServer pro;

    private final String[] saved = new String[BASE_URLS.length];

    private TestBackend(StandInServer server, StandInServer pro) {
        this.server = server;
        this.pro = pro;
    }

    public static TestBackend start() {
        TestBackend backend = new TestBackend(StandInServer.start(0, "default"), StandInServer.start(0, "pro"));
        for (int i = 0; i < BASE_URLS.length; i++) {
            backend.saved[i] = (String) getStatic(GENIUS_API, BASE_URLS[i]);
        }
        backend.point(backend.server.baseUrl(), backend.server.baseUrl(), backend.pro.baseUrl());
        return backend;
    }

    public void stop() {
        point(saved[1], saved[2], saved[3]);
        setStatic(GENIUS_API, "HTTPS_BASE_URL", saved[0]);
        server.stop();
        pro.stop();
    }

    private static void point(String baseUrl, String retrofitBaseUrl, String proBaseUrl) {
        setStatic(GENIUS_API, "RETROFIT_BASE_URL", retrofitBaseUrl);
        setStatic(GENIUS_API, "PRO_BASE_URL", proBaseUrl);
        try {
            // sets HTTPS_BASE_URL and BASE_URL and derives the URL_* strings from them
            Method change = Class.forName(GENIUS_API).getMethod("changeBaseUrl", String.class);
            change.invoke(null, baseUrl);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setStatic(NETWORK_INSTANCE, "networkInstance", null);
    }

    private static Object getStatic(String className, String name) {
        try {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(String className, String name, Object value) {
        try {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
