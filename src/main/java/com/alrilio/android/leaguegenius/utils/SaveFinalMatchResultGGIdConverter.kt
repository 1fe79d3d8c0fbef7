/*
 * Converts WLTGameWinnerData to and from JSON with one reused Gson instance; fromJson gets the
 * target type from a TypeToken.
 */
package com.alrilio.android.leaguegenius.utils

import com.alrilio.android.leaguegenius.model.WLTGameWinnerData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SaveFinalMatchResultGGIdConverter {

    private val gson = Gson()

    fun fromJson(json: String): WLTGameWinnerData {
        val type = object : TypeToken<WLTGameWinnerData>() {}.type
        return gson.fromJson(json, type)
    }

    fun toJson(data: WLTGameWinnerData): String {
        return gson.toJson(data)
    }
}
