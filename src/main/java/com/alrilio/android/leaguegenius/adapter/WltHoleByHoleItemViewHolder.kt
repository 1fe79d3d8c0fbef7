/*
 * Styles one team row of the hole-by-hole list: the player names, the radio button state and tint,
 * the selection colors and background, and an optional colored team name. The adapter decides
 * isChecked and passes the row index, which here picks the default team-name color: 0 for the
 * first team and 2 for the second.
 */
package com.alrilio.android.leaguegenius.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.WltHoleByHoleListItemBinding
import com.alrilio.android.leaguegenius.model.WLTTeam
import com.alrilio.android.leaguegenius.utils.WltUtils

class WltHoleByHoleItemViewHolder(private val binding: WltHoleByHoleListItemBinding,
                                  private val leagueColor: Int,
                                  private val context : Context): RecyclerView.ViewHolder(binding.root) {

    companion object{
        /**
         * Result codes declared here; bind itself compares against row indexes 0 and 2, not these
         * values.
         */
        const val TIED = 0
        const val TEAM_ONE = 1
        const val TEAM_TWO = 2
    }
    fun bind(wltTeam: WLTTeam, isChecked: Boolean, position: Int) {
        binding.playerNameTV.text = WltUtils.createPlayerText(
                wltTeam.players).trim()

        binding.selectPlayerRBtn.apply {
            setChecked(isChecked)
            buttonTintList = ColorStateList.valueOf(leagueColor)
        }

        // Non-selected rows are reset to black normal text on white, so a recycled row loses any
        // earlier selected style.
        if (isChecked) {
            binding.playerNameTV.apply {
                setTextColor(leagueColor)
                setTypeface(null, Typeface.BOLD)
            }
            binding.root.background = context.getDrawable(R.drawable.layout_bg_green)
        } else {
            binding.playerNameTV.apply {
                setTextColor(Color.BLACK)
                setTypeface(null, Typeface.NORMAL)
            }
            binding.root.setBackgroundColor(Color.WHITE)
        }

        // The team name is shown only when it is not blank, and hidden otherwise.
        if (!wltTeam.teamName.isBlank()) {
            binding.teamNameTV.visibility = View.VISIBLE
            binding.teamNameTV.apply {
                text = wltTeam.teamName
                // A non-blank color must be a string Color.parseColor accepts, or it throws. A
                // blank one falls back to the default for the row, and row 1 keeps its current
                // text color.
                if(!wltTeam.teamColor.isBlank())
                    setTextColor(Color.parseColor(wltTeam.teamColor))
                else when(position){
                    0 -> setTextColor(context.getColor(R.color.wlt_first_team))
                    2 -> setTextColor(context.getColor(R.color.wlt_second_team))
                }
            }
        } else {
            binding.teamNameTV.visibility = View.GONE
        }
    }
}
