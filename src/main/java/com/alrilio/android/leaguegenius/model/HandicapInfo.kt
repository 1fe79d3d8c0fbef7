/*
 * Parcelable, Gson-mapped handicap figures held as strings, each paired with a string list.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Only playingHandicap can be reassigned; handicapIndex, courseHandicap and courseHandicapInfo may
 * be null, while playingHandicap and playingHandicapInfo are non-null.
 */
@Parcelize
data class HandicapInfo(
    @SerializedName("playing_handicap") var playingHandicap: String,
    @SerializedName("handicap_index") val handicapIndex: String?,
    @SerializedName("course_handicap") val courseHandicap: String?,
    @SerializedName("playing_handicap_info") val playingHandicapInfo: ArrayList<String>,
    @SerializedName("course_handicap_info") val courseHandicapInfo: ArrayList<String>?
) : Parcelable
