/*
 * Attester record that Moshi and Gson both map from JSON under the same keys.
 */
package com.alrilio.android.leaguegenius.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Parcelize
data class Attester(
        @Json(name = "name") @SerializedName("name")
        val name: String,
        @Json(name = "handicap_network_id") @SerializedName("handicap_network_id")
        val handicapNetworkId: String?
) : Parcelable
