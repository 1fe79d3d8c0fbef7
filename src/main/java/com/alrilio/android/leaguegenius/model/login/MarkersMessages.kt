/*
 * Holds two optional marker strings, made parcelable by @Parcelize so they can travel in a Bundle
 * or Intent.
 */
package com.alrilio.android.leaguegenius.model.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarkersMessages (val markers_for: String?, val player_marker: String?): Parcelable
