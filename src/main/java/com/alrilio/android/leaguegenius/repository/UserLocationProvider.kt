/*
 * Wraps the fused location client so that, while started, the latest fix is kept in
 * currentLocation, with updates delivered on the main looper. start and stop are synchronized on
 * the instance. start does nothing if updates are already running or location permission is not
 * granted.
 */
package com.alrilio.android.leaguegenius.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper

import com.alrilio.android.leaguegenius.utils.LocationPermissionManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class UserLocationProvider(val context: Context){

    /**
     * Stays null until the first fix arrives, and keeps the last fix after stop.
     */
    var currentLocation: Location? = null
        private set

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val locationRequest: LocationRequest =
        LocationRequest.create().apply {
            val TEN_SECONDS = 1000L * 5
            interval = TEN_SECONDS
            // 100 is the high accuracy priority
            setPriority(100)
        }

    private val locationCallback = object: LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            currentLocation = locationResult.lastLocation
        }
    }
    private var started = false

    @SuppressLint("MissingPermission")
    @Synchronized
    fun start(){
        // started is set only after the permission check passes, so a later call to start can
        // still begin updates once permission is granted.
        if (started) return
        if (LocationPermissionManager.isAllowed(context)) {
            started = true
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }
    @Synchronized
    fun stop(){
        fusedLocationClient.removeLocationUpdates(locationCallback)
        started = false
    }
}
