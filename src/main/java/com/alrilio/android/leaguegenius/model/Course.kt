package com.alrilio.android.leaguegenius.model

import G7.b_2
import java.io.Serializable

/**
 * Serializable, so every Tee in tees must be serializable too; only id is reassignable.
 */
data class Course(
    @b_2("id") var id: String,
    @b_2("name")
    val name: String,
    @b_2("tees")
    val tees: List<Tee>
) : Serializable
