package com.alrilio.android.leaguegenius.model

import n8.k_2

/**
 * Wraps the attesters list; the list is non-null but may be empty.
 */
data class AttesterResponse(
        @k_2(name = "attesters")
        val attesters: List<Attester>
)
