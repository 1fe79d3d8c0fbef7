/*
 * Moshi-mapped wrapper that reads the JSON attesters array into Attester objects.
 */
package com.alrilio.android.leaguegenius.model

import com.squareup.moshi.Json

data class AttesterResponse(
        @Json(name = "attesters")
        val attesters: List<Attester>
)
