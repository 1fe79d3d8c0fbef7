/*
 * Parcelable holder of both platforms' version strings and a force-update flag.
 */
package com.alrilio.android.leaguegenius.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MobileVersion(
    val android_version: String,
    val iOS_version: String,
    val force_update: Boolean
) : Parcelable
