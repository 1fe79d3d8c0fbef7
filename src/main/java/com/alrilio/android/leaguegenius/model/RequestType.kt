/*
 * Distinguishes NORMAL requests from EXTRA_HOLE ones.
 */
package com.alrilio.android.leaguegenius.model

enum class RequestType {
    NORMAL,
    EXTRA_HOLE
}
