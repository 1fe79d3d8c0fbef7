/*
 * Room type converter that stores WltHoleWinnerData as one JSON string column, using a single Gson
 * instance to serialise in toJson and rebuild the object in fromJson.
 */
package com.alrilio.android.leaguegenius.utils

import androidx.room.TypeConverter
import com.alrilio.android.leaguegenius.model.WltHoleWinnerData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SaveHoleResultGGIdConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromJson(json: String): WltHoleWinnerData {
        // The anonymous TypeToken subclass captures the full type so that Gson knows what to build
        // from the JSON.
        val type = object: TypeToken<WltHoleWinnerData>() {} .type
        return gson.fromJson<WltHoleWinnerData>(json, type)
    }

    @TypeConverter
    fun toJson(data: WltHoleWinnerData): String {
        return gson.toJson(data)
    }
}
