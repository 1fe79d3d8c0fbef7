/*
 * Helpers for WLT team display: createPlayerText builds a roster string with one line per player,
 * and getMaxHeight renders that roster for each team in a temporary 18sp TextView to find the
 * tallest one.
 */
package com.alrilio.android.leaguegenius.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.alrilio.android.leaguegenius.model.WLTPlayer
import com.alrilio.android.leaguegenius.model.WLTTeam

object WltUtils {
    fun createPlayerText(playersList: ArrayList<WLTPlayer>) : String {
        var allPlayers = ""
        playersList.forEach {
            val playerDetail =
                if(it.playerHandicap.isEmpty()) (it.name + "\n") else (it.name+ " (" + it.playerHandicap + ")"+"\n")
            allPlayers += playerDetail
        }
        return allPlayers
    }

    fun getMaxHeight(wltTeams: ArrayList<WLTTeam>, context: Context) : Int {
        // Calculate max height of all TextViews.
        var maxHeight = 0
        wltTeams.forEach {
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            textView.text = createPlayerText(it.players)
            // UNSPECIFIED on both axes measures with no width or height limit, so lines are not
            // wrapped and the height follows the roster's line count at 18sp.
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (textView.measuredHeight > maxHeight) {
                maxHeight = textView.measuredHeight
            }
        }
        // This is the pixel height of the tallest roster, or 0 when wltTeams is empty.
        return maxHeight
    }
}
