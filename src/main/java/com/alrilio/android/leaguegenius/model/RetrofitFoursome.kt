/*
 * Parcelable wrapper for one FoursomeModel read from the "foursome" JSON key.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RetrofitFoursome(
        @SerializedName("foursome") var foursome: FoursomeModel
) : Parcelable
