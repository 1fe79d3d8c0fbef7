/*
 * Mutable Parcelable of id, title and color, parcelled via @Parcelize.
 */
package com.alrilio.android.leaguegenius.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FixedColumn(
    var id: Int,
    var title: String,
    var color: Int
) : Parcelable
