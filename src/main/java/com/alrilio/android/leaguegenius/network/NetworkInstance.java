/*
 * Lazily builds one process-wide holder of two ServerAPI clients that share a single OkHttpClient
 * with 30-second connect, read and write limits. Callers get the holder from getNetworkInstance
 * and then pick a client. getServerAPI chooses per call from GeniusApi.BASE_URL, while the other
 * two getters always return the same fixed client. Both clients parse bodies with Gson and deliver
 * callbacks of enqueued calls on the main thread.
 */
package com.alrilio.android.leaguegenius.network;

import android.os.Handler;
import android.os.Looper;

import com.alrilio.android.leaguegenius.client.GeniusApi;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ServerAPI clients (Gson): one on RETROFIT_BASE_URL and one on PRO_BASE_URL, built once. The
 * session cookie goes in each call's cookie header, as the callers pass it.
 */
public class NetworkInstance {

    /**
     * Created on the first request and never replaced afterwards; the synchronized getter guards
     * it.
     */
    private static NetworkInstance networkInstance;

    private final ServerAPI defaultServerAPI;
    private final ServerAPI proServerAPI;

    private NetworkInstance() {
        // One client serves both Retrofit instances, so both share its connection pool and its
        // timeouts.
        OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
                .build();
        defaultServerAPI = create(client, GeniusApi.RETROFIT_BASE_URL);
        proServerAPI = create(client, GeniusApi.PRO_BASE_URL);
    }

    private static ServerAPI create(OkHttpClient client, String baseUrl) {
        // Callbacks of enqueued calls run on the main thread, where the screens update their views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // post hands each callback to the main looper's queue, so it runs after the current
        // main-thread work finishes.
        Executor mainThread = mainHandler::post;
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServerAPI.class);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized NetworkInstance getNetworkInstance() {
        if (networkInstance == null) {
            networkInstance = new NetworkInstance();
        }
        return networkInstance;
    }

    /**
     * The pro client once the pro server was chosen. LoginActivity.changeBaseURL sets BASE_URL and
     * isProGolf together (isProGolf = the URL is PRO_BASE_URL), so this reads the same value.
     */
    public ServerAPI getServerAPI() {
        // Decided on every call, so a change to BASE_URL takes effect on the next request without
        // rebuilding anything. If BASE_URL equals PRO_BASE_URL, the pro client is used. Any other
        // value, null included, selects the default client.
        return GeniusApi.PRO_BASE_URL.equals(GeniusApi.BASE_URL) ? proServerAPI : defaultServerAPI;
    }

    public ServerAPI getDefaultServerAPI() {
        return defaultServerAPI;
    }

    public ServerAPI getProServerAPI() {
        return proServerAPI;
    }
}
