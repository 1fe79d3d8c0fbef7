/*
 * Gson-mapped wrapper that reads the JSON courses array into Course objects.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class CourseResponse(
    @SerializedName("courses") val courses: List<Course>
)
