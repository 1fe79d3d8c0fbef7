package com.alrilio.android.leaguegenius.model

import G7.b_2

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class URLData(@b_2("url") val url: String = ""): Serializable
