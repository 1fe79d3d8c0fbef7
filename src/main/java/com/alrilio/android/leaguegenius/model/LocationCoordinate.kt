/*
 * Parcelable latitude and longitude pair, keyed for Gson through @SerializedName, convertible into
 * an Android Location.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

import android.location.Location
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationCoordinate(@SerializedName("latitude")  val latitude: Double,
                              @SerializedName("longitude") val longitude: Double) : Parcelable {

    fun toLocation(): Location
    {
        // Only the two coordinates are copied, so time, accuracy and altitude stay unset.
        val l = Location("")
        l.latitude  = this.latitude
        l.longitude = this.longitude
        return l
    }
}
