/*
 * Shows hole-by-hole WLT results, one row per list entry, and collects each row's reported winner
 * in the adapter's winnersList.
 */
package com.alrilio.android.leaguegenius.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.databinding.WltHbhListItemLayoutBinding
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult

class WltGGIdHoleByHoleDataAdapter(
    private val wltGameData: ArrayList<WLTHoleByHoleResult>,
    private val context: Context,
    private val leagueColor: Int,
    private val holePosition: Int
) : RecyclerView.Adapter<WltGGIdHoleByHoleDataViewHolder>() {
    lateinit var binding: WltHbhListItemLayoutBinding
    /**
     * Three slots, all starting at 0; a later report for the same match position overwrites the
     * earlier one.
     */
    val winnersList = mutableListOf(0, 0, 0)

    override fun onBindViewHolder(holder: WltGGIdHoleByHoleDataViewHolder, position: Int) {
        holder.bind(wltGameData[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WltGGIdHoleByHoleDataViewHolder {
        val binding = WltHbhListItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Passing updateWinnersList lets each row write its winner back into this adapter.
        return WltGGIdHoleByHoleDataViewHolder(binding, leagueColor, context, ::updateWinnersList, holePosition)
    }

    /**
     * matchPosition must be 0, 1 or 2; any other value throws IndexOutOfBoundsException.
     */
    private fun updateWinnersList(matchPosition: Int, winner: Int) { winnersList[matchPosition] = winner }

    override fun getItemCount(): Int = wltGameData.size
}
