package com.alrilio.android.leaguegenius.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Singleton object to manage location permissions.
 */
object LocationPermissionManager {
    private val permissionsList = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Results come back to the activity's onRequestPermissionsResult with requestCode 1. Other
     * permission requests in that activity need a different code.
     */
    private const val LOCATION_PERMISSION_REQUEST_CODE = 1

    /**
     * Checks if the app has location permission.
     * @param context The context to check the permission against.
     * @return True if the location permission is granted, false otherwise.
     */
    @JvmStatic
    fun isAllowed(context: Context): Boolean {
        // Check if all permissions in the list are granted
        var isAllowed = true
        for (permission in permissionsList) {
            // Both fine and coarse must be granted. If only coarse (approximate) access is
            // granted, this returns false.
            isAllowed = isAllowed && ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED

            if (!isAllowed) {
                // Break as soon as we have one disallowed permission
                break
            }
        }
        return isAllowed
    }

    /**
     * Requests location permission if it's not already granted.
     * @param activity The activity to use for requesting the permission.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity) {
        // When both are already granted, no request is made and no result callback arrives.
        if (!isAllowed(activity)) {
            ActivityCompat.requestPermissions(
                activity,
                permissionsList,
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }
}
