/*
 * Declares a Flow of Status values so that callers can react to network changes without touching
 * ConnectivityManager.
 */
package com.alrilio.android.leaguegenius.network.connectivity

import kotlinx.coroutines.flow.Flow

/**
 * Reports the device's network as it comes and goes.
 */
interface ConnectivityObserver {

    fun observe(): Flow<Status>

    enum class Status {
        Available, Unavailable, Losing, Lost
    }
}
