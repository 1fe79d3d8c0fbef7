/*
 * OkHttp interceptor that reads Set-Cookie headers from each response and persists the server's
 * session cookie in SharedPreferences. intercept replaces the in-memory set whenever new cookies
 * arrive, then saveSessionCookie rewrites the stored value from that set.
 */
package com.alrilio.android.leaguegenius.network

import android.content.Context
import android.net.Uri

import com.alrilio.android.leaguegenius.client.GeniusApi

import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor(private val context: Context) : Interceptor {
    private val cookies = HashSet<String>()

    private fun isSessionCookie(cookie: String): Boolean {
        val isLeagueSession = cookie.contains("_golfleaguegenius_session")
        val isStagingSession = cookie.contains("_gg_staging_session")
        val isProductionSession = cookie.contains("_gg_production_session")
        return isLeagueSession || isStagingSession || isProductionSession
    }

    // Stores the session cookie scoped to the API host
    private fun saveSessionCookie() {
        if (cookies.isNotEmpty()) {
            for (cookie in cookies) {
                if (isSessionCookie(cookie)) {
                    // Keeps only the name=value part before the first semicolon and appends the
                    // API host as domain, so "x=1; path=/; HttpOnly" becomes "x=1; domain=host;".
                    // If several cookies match, the last one iterated wins.
                    val cookieToSave = cookie.split(";")[0] + "; " +
                            ("domain=" + Uri.parse(GeniusApi.URL_BASE).host) + ";"
                    context.getSharedPreferences("session_cookie", Context.MODE_PRIVATE)
                        .edit().putString("cookie", cookieToSave).apply()
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        // A response without Set-Cookie leaves the previous set intact, so the same cookie is
        // saved again after it.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            cookies.clear()
            for (header in originalResponse.headers("Set-Cookie")) {
                cookies.add(header)
            }
        }
        saveSessionCookie()
        return originalResponse
    }
}
