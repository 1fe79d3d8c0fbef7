/*
 * Pairs a focused position with a color value, both plain integers.
 */
package com.alrilio.android.leaguegenius.model.rules_official

data class FocusButtonModel(
    val focusedPosition: Int,
    val focusColor: Int
)
