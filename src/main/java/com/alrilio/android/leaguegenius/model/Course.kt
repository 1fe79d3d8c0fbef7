/*
 * Gson-mapped course with its list of tees, passable as a Java Serializable.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only id is var, so it alone can be reassigned after parsing.
 */
data class Course(
    @SerializedName("id") var id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("tees")
    val tees: List<Tee>
) : Serializable
