/*
 * Room type converters that store a RequestType by its enum name and lists of strings or ints as
 * comma-joined text, which is read back by splitting on commas.
 */
package com.alrilio.android.leaguegenius.utils

import androidx.room.TypeConverter
import com.alrilio.android.leaguegenius.model.RequestType

class ScoringStationsConverter {
    @TypeConverter
    fun fromRequestType(value: RequestType): String = value.name

    @TypeConverter
    fun toRequestType(value: String): RequestType = RequestType.valueOf(value)

    @TypeConverter
    fun toStringList(data: String): List<String> {
        // Splitting empty text would give one empty element, so the check returns an empty list;
        // null and empty lists are both written as "", and both come back as an empty list.
        return if (data.isEmpty()) emptyList() else data.split(",")
    }

    @TypeConverter
    fun toIntList(data: String): List<Int> {
        // The same empty check also keeps toInt from throwing on an empty element. For example,
        // [1, 2, 3] is written as "1,2,3" and read back as [1, 2, 3].
        return if (data.isEmpty()) emptyList() else data.split(",").map { it.toInt() }
    }

    @TypeConverter
    fun fromIntList(list: List<Int>?): String = list?.joinToString(",") ?: ""

    @TypeConverter
    fun fromStringList(list: List<String>?): String = list?.joinToString(",") ?: ""
}
