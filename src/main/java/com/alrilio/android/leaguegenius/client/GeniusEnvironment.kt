/*
 * Holds fixed server base URLs and a token region name, plus a Context extension that initializes
 * Firebase with that context.
 */
package com.alrilio.android.leaguegenius.client

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.initialize

object GeniusEnvironment {
    const val baseUrl: String = "https://www.service.example/"
    const val baseUrlPro: String = "https://hpe.service.example/"
    const val tokenRegion:String = "golf_genius"

    fun Context.initFirebase() {
        Firebase.initialize(this)
    }
}
