/*
 * Holds a scorecard player's id, name and checked flag.
 */
package com.alrilio.android.leaguegenius.model.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalScorecardPlayer(val player_id: String, val player_name: String, val checked: Boolean): Parcelable
