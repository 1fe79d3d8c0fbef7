/*
 * Callback that reports a radio button's checked state and its position.
 */
package com.alrilio.android.leaguegenius.interfaces

interface SelectPlayerInterface {
    fun radioClicked(isChecked: Boolean, position: Int)
}
