/*
 * Callback that passes one on/off status for a view pager.
 */
package com.alrilio.android.leaguegenius.interfaces

interface ResultsViewPagerInterface {
    fun setViewPagerStatus(status : Boolean)
}
