/*
 * Wraps one URL string that Gson reads from the JSON key url.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class URLData(@SerializedName("url") val url: String = ""): Serializable
