/*
 * Keeps two observable locations: a course position fetched from the server on request, and the
 * device position streamed by the fused location provider. fetchCourseLocation queues a Retrofit
 * call, and a successful reply writes courseLocation. startUserLocationUpdates registers
 * locationCallback, which writes each new fix into userLocation until stopUserLocationUpdates
 * unregisters it. The started flag is the only state shared by the start and stop calls, and it
 * keeps a single registration live. Outside code reads both values only through the LiveData
 * getters.
 */
package com.alrilio.android.leaguegenius.repository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.LocationCoordinate
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.utils.LocationPermissionManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class GeolocationRepository (private val application: Application) {
    private val retrofitService = NetworkInstance.getNetworkInstance()
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)
    private val courseLocation = MutableLiveData<Location>()
    private val userLocation = MutableLiveData<Location>()
    private val locationRequest: LocationRequest
    private val locationCallback: LocationCallback
    private var started = false

    init {
        locationRequest = LocationRequest.create()
        // The interval is in milliseconds, so while updates run the provider aims for a fix about
        // every 5 seconds.
        locationRequest.setInterval(5000)
        // 100 is the high accuracy priority
        locationRequest.setPriority(100)

        locationCallback = object : LocationCallback() {
            // This runs on the main looper passed at registration, which is why it may set value
            // directly instead of using postValue. When a result holds several fixes, only the
            // newest is published.
            override fun onLocationResult(locationResult: LocationResult) {
                userLocation.value = locationResult.lastLocation
            }
        }
    }

    val courseLocationLiveData: LiveData<Location>
        get() = courseLocation

    val userLocationLiveData: LiveData<Location>
        get() = userLocation

    fun fetchCourseLocation(customerId: String, courseId: String) {
        // A session cookie must be stored: if none is returned, the !! below throws a
        // NullPointerException before anything is queued.
        val sessionCookie = GeniusApi.getRecentSessionCookie(application)
        retrofitService.serverAPI
            .fetchCourseLocation(sessionCookie!!, customerId, courseId)
            .enqueue(object : Callback<LocationCoordinate> {
                override fun onFailure(call: Call<LocationCoordinate>, t: Throwable) {
                    Log.d("geolocation_repository", "Fetch club location request failed")
                    // Crashlytics breadcrumbs are written only when the app runs under this one
                    // hard-coded package name; other builds get only the debug log.
                    if (application.packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance().log("Fetch club location request failed")
                    }
                }

                override fun onResponse(
                    call: Call<LocationCoordinate>,
                    response: Response<LocationCoordinate>
                ) {
                    // isSuccessful on the raw OkHttp response means a 2xx status; any other code
                    // returns early and leaves courseLocation at its previous value.
                    if (!response.raw().isSuccessful) {
                        Log.d("geolocation_repository", "Fetch club location request not successful")
                        if (application.packageName == "com.golfgenius.android.leaguegenius") {
                            FirebaseCrashlytics.getInstance().log("Fetch club location request not successful")
                        }
                        return
                    }

                    // A 2xx response with no body also leaves the old value in place.
                    response.body()?.let { courseLocation.value = it.toLocation() }
                    Log.d("geolocation_repository", "Fetch club location request successful")
                    if (application.packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance().log("Fetch club location request successful")
                    }
                }
            })
    }

    @SuppressLint("MissingPermission")
    fun startUserLocationUpdates() {
        // Stops the same callback from being registered twice when callers start updates
        // repeatedly.
        if (started) return

        // Without location permission nothing is registered and started stays false, so a later
        // call made after permission is granted can still start updates.
        if (LocationPermissionManager.isAllowed(application)) {
            started = true
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    fun stopUserLocationUpdates() {
        // Resetting started lets a following startUserLocationUpdates register again.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        started = false
    }
}
