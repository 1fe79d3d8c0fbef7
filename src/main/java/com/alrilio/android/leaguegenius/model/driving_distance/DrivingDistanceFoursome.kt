/*
 * Wraps one Foursome under the JSON key "foursome" so Gson can deserialize it.
 */
package com.alrilio.android.leaguegenius.model.driving_distance

import com.google.gson.annotations.SerializedName

data class DrivingDistanceFoursome(
      @SerializedName("foursome") val foursome: Foursome
)
