package com.alrilio.android.leaguegenius.model

import G7.b_2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * FoursomeModel must be a type Parcelize can write, or this won't compile.
 */
@Parcelize
data class RetrofitFoursome(
        @b_2("foursome") var foursome: FoursomeModel
) : Parcelable
