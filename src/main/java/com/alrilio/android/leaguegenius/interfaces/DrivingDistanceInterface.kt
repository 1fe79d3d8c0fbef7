/*
 * Declares one callback that receives a position to move focus to.
 */
package com.alrilio.android.leaguegenius.interfaces

interface DrivingDistanceInterface {
    fun focusNext(position: Int)
}
