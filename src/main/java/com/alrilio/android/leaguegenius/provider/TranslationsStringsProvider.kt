/*
 * Keeps one in-memory map of translation texts for the whole process and turns keys into display
 * strings. setTranslationsStrings replaces the whole map with values from a React Native map.
 * saveLocally writes the map as one JSON string into private SharedPreferences. getString reads
 * that entry back whenever the map is empty. Lookups trim and lowercase the requested key, and an
 * absent or empty text is logged and returned as "MISSING <key>".
 */
package com.alrilio.android.leaguegenius.provider

import com.google.gson.Gson
import android.content.Context
import android.util.Log
import com.facebook.react.bridge.ReadableMap
import com.google.gson.reflect.TypeToken

private const val TRANSLATION_TEXTS_KEY = "translation_texts_key"
private const val TRANSLATION_TEXTS_HASH_KEY = "hashString"

object TranslationsStringsProvider {


    private var _translationsStrings: HashMap<String, String> = hashMapOf()


    fun getString(key: String, context: Context): String {
        // Storage is read only while the map is empty, so an empty or unreadable stored entry
        // causes another read on every call.
        if (translationsStringMap.isEmpty()) {
            _translationsStrings = getTextsFromLocalStorage(context)
        }
        val text = translationsStringMap[key.trim().lowercase()]
        if (text.isNullOrEmpty()) {
            Log.v("TranslationsMissing", key)
            return "MISSING $key"
        } else {
            return text
        }
    }

    fun getString(key: String, argumentsList: ArrayList<String>, context: Context): String {
        if (translationsStringMap.isEmpty()) {
            _translationsStrings = getTextsFromLocalStorage(context)
        }
        val text = translationsStringMap[key.trim().lowercase()]
        val regex = Regex("%(\\d+)\\$")

        return if (text.isNullOrEmpty()) {
            Log.v("TranslationsMissing", key)
            "MISSING $key"
        } else {
            // Each %N$ placeholder is replaced by the N-th argument, counting from 1. For example,
            // "Hi %1$, %2$ pts" with ["Ann", "7"] gives "Hi Ann, 7 pts". Text without a
            // placeholder is returned unchanged.
            regex.find(text)?.let { match ->
                val result = StringBuilder(text.length)
                var currentIndex = 0
                var currentMatch: MatchResult? = match

                while (currentMatch != null) {
                    // Copies the literal text between the previous placeholder and this one before
                    // appending the substituted argument.
                    result.append(text, currentIndex, currentMatch.range.first)
                    result.append(formatArgument(argumentsList, currentMatch))
                    currentIndex = currentMatch.range.last + 1 + if (currentMatch.value.isEmpty()) 1 else 0
                    currentMatch =
                        if (currentIndex <= text.length) regex.find(text, currentIndex) else null
                }

                if (currentIndex < text.length) {
                    result.append(text, currentIndex, text.length)
                }

                result.toString()
            } ?: text


        }
    }

    private fun formatArgument(
        argumentsList: ArrayList<String>,
        matchResult: MatchResult
    ): String {
        val index = matchResult.groupValues[1].toIntOrNull() ?: 0
        // An N of 0, or an N past the end of the list, keeps the placeholder as written: "%3$"
        // with two arguments stays "%3$".
        return argumentsList.getOrNull(index - 1) ?: matchResult.value
    }


    private fun getTextsFromLocalStorage(context: Context): HashMap<String, String> {
        val prefs = context.getSharedPreferences(TRANSLATION_TEXTS_KEY, Context.MODE_PRIVATE)
        val hashTranslations = prefs.getString(TRANSLATION_TEXTS_HASH_KEY, "") ?: ""
        val gson = Gson()
        val type = object : TypeToken<HashMap<String?, String?>?>() {}.type
        return try {
            gson.fromJson(hashTranslations, type)
        } catch (e: Exception) {
            // Stored JSON that cannot be parsed gives an empty map instead of failing the lookup.
            HashMap()
        }
    }

    private val translationsStringMap: HashMap<String, String>
        get() = _translationsStrings

    fun saveLocally(context: Context) {
        val translations = translationsStringMap
        val stringHash = Gson().toJson(translations)
        val sets = context.getSharedPreferences(TRANSLATION_TEXTS_KEY, Context.MODE_PRIVATE)
        sets.edit().putString(TRANSLATION_TEXTS_HASH_KEY, stringHash).apply()
    }

    fun setTranslationsStrings(stringMap: ReadableMap) {
        val map = stringMap.toHashMap()
        val hashMap = hashMapOf<String, String>()
        for ((key, value) in map) {
            // Values that are not strings are stored in their string form.
            hashMap[key] = "$value"
        }
        _translationsStrings = hashMap

    }
}
