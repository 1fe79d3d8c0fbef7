package com.alrilio.android.leaguegenius.model

import G7.b_2
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Handicap values stay strings; only the playing fields are non-null, and only playingHandicap is
 * reassignable.
 */
@Parcelize
data class HandicapInfo(
    @b_2("playing_handicap") var playingHandicap: String,
    @b_2("handicap_index") val handicapIndex: String?,
    @b_2("course_handicap") val courseHandicap: String?,
    @b_2("playing_handicap_info") val playingHandicapInfo: ArrayList<String>,
    @b_2("course_handicap_info") val courseHandicapInfo: ArrayList<String>?
) : Parcelable
