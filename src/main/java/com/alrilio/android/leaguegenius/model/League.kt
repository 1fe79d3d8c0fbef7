/*
 * Moshi-mapped league record where each snake_case JSON key is bound to a camelCase property
 * through @Json, and any key missing from the payload falls back to its constructor default, such
 * as -1 for numberOfHoles, 0 for the red, green and blue codes and false for both flags.
 */
package com.alrilio.android.leaguegenius.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter for this class; an explicit JSON null for any of these non-null
 * properties makes parsing throw.
 */
@JsonClass(generateAdapter = true)
data class League(@Json(name = "id")                val id: String                         = "",
                  @Json(name = "name")              val name: String                       = "",
                  @Json(name = "number_of_holes")   val numberOfHoles: Int                 = -1,
                  @Json(name = "can_manage")        val canManage: Boolean                 = false,
                  @Json(name = "red_code")          val redCode: Int                       = 0,
                  @Json(name = "green_code")        val greenCode: Int                     = 0,
                  @Json(name = "blue_code")         val blueCode: Int                      = 0,
                  @Json(name = "branded_logo_url")  val brandedLogoUrl: String             = "",
                  @Json(name = "logo_url")          val logoUrl: String                    = "",
                  @Json(name = "is_visage")         val isVisage: Boolean                  = false)
