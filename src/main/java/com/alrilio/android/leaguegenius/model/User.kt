package com.alrilio.android.leaguegenius.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in club user, as the club_product login returns it and as it is kept in the login
 * preferences. Every field has a default, so User() is the empty user.
 */
data class User(
    @SerializedName("id") val id: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("ggid") val ggId: String? = null,
    @SerializedName("need_upgrade") @get:JvmName("needsUpgrade") val needsUpgrade: Boolean = false,
    @SerializedName("ggid_type") val ggIdType: String? = null,
    @SerializedName("can_mobile_apps") val canMobileApps: Boolean = false,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("ability_to_set_course_and_tees") val abilityToSetCourseAndTees: Boolean = false,
    @SerializedName("show_contact_us") val showContactUs: Boolean = false,
    @SerializedName("use_live_scoring_rn") @get:JvmName("useLiveScoringRN") val useLiveScoringRN: Boolean = false
) : Serializable {

    /**
     * The user under the server's key names, as the live-scoring screen receives it.
     */
    fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
}
