/*
 * Describes the member's general play round as parsed by Gson.
 */
package com.alrilio.android.leaguegenius.model.uk

import com.google.gson.annotations.SerializedName

/**
 * thru is an Int. The round links to a course through courseId and to another score through
 * supplementalScoreId; only id can be reassigned.
 */
data class GeneralPlayEvent (
    @SerializedName("id")
    var id: String,

    @SerializedName("supplemental_score_id")
    val supplementalScoreId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("thru")
    val thru: Int,

    @SerializedName("type")
    val type: String,

    @SerializedName("checked_in_at")
    val checkedInAt: String,

    @SerializedName("course_id")
    val courseId: String
)
