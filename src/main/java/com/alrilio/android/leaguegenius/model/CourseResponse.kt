package com.alrilio.android.leaguegenius.model

import G7.b_2

/**
 * Holds the courses list; unlike each Course, this wrapper is not Serializable.
 */
data class CourseResponse(
    @b_2("courses") val courses: List<Course>
)
