package com.alrilio.android.leaguegenius.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import n8.k_2

/**
 * Parcelable so it can be passed in a Bundle; handicapNetworkId may be null.
 */
@Parcelize
data class Attester(
        @k_2(name = "name")
        val name: String,
        @k_2(name = "handicap_network_id")
        val handicapNetworkId: String?
) : Parcelable
