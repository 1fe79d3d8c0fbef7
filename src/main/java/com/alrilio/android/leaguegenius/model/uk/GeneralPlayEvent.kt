package com.alrilio.android.leaguegenius.model.uk

import G7.b_2

/**
 * Held singly under general_play, not as a list like events and in_progress_events.
 */
data class GeneralPlayEvent (
    @b_2("id")
    var id: String,

    @b_2("supplemental_score_id")
    val supplementalScoreId: String,

    @b_2("name")
    val name: String,

    @b_2("thru")
    val thru: Int,

    @b_2("type")
    val type: String,

    @b_2("checked_in_at")
    val checkedInAt: String,

    @b_2("course_id")
    val courseId: String
)
