/*
 * Shows one hole-by-hole match per list row and collects each row's reported winner into
 * winnersList, indexed by adapter position. Each holder gets a callback that calls
 * updateWinnersList, so the list fills in as holders report.
 */
package com.alrilio.android.leaguegenius.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.databinding.WltMatchListItemLayoutBinding
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult

class WltGGIdMatchDataAdapter(
    private val wltGameData: ArrayList<WLTHoleByHoleResult>,
    private val context: Context,
    private val leagueColor: Int
) : RecyclerView.Adapter<WltGGIdMatchDataItemViewHolder>() {

    /**
     * Holds only the most recently inflated row layout.
     */
    lateinit var binding: WltMatchListItemLayoutBinding
    /**
     * Starts with three slots. updateWinnersList writes by match position and adds slots as
     * needed for positions above 2.
     */
    val winnersList = mutableListOf(
        Pair(0, ""), // Points, team name
        Pair(0, ""),
        Pair(0, "")
    )

    override fun onBindViewHolder(holder: WltGGIdMatchDataItemViewHolder, position: Int) {
        val match = wltGameData[position]
        holder.bind(match, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WltGGIdMatchDataItemViewHolder {
        binding = WltMatchListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders change adapter state only through this callback, which writes winnersList.
        return WltGGIdMatchDataItemViewHolder(binding, leagueColor, context) { matchPosition, winnerData ->
            updateWinnersList(matchPosition, winnerData)
        }
    }

    private fun updateWinnersList(matchPosition: Int, winnerData: Pair<Int, String>) {
        // Adds empty Pair(0, "") slots up to the position: position 4 on a three-slot list adds
        // two slots and then writes index 4. A repeated position overwrites the earlier pair.
        while (winnersList.size <= matchPosition) winnersList.add(Pair(0, ""))
        winnersList[matchPosition] = winnerData
    }

    override fun getItemCount(): Int {
        return wltGameData.size
    }
}
