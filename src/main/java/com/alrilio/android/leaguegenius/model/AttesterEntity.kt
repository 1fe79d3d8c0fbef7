package com.alrilio.android.leaguegenius.model

/**
 * Pairs a Long sid with the Attester fields; it is neither Parcelable nor annotated.
 */
data class AttesterEntity(
        val sid: Long,
        val name: String,
        val handicapNetworkId: String?
)
