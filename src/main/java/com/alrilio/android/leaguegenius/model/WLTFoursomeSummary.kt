/*
 * Wraps the FoursomeSummary under the JSON "foursome" key, empty by default.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WLTFoursomeSummary(

	@SerializedName( "foursome" ) val foursome : FoursomeSummary = FoursomeSummary()
)
