/*
 * Draws one match card for a single hole: a header with both teams and the running result, and
 * three selectable rows for the first team, a tie and the second team. bind runs initPlayersList,
 * which fills the rows, restores the stored choice for hole holePosition and wires the taps, and
 * then initBanners, which draws the header. initTeamNamesAndMatchStatus runs before
 * initResultsBanner because it sets firstTeamColor and secondTeamColor, which the banner colours
 * come from. A tap on any row goes through clickItem, which recolours all three rows and reports
 * the new status through onHoleWinnerClick. Row indices (0 first team, 1 tied, 2 second team)
 * differ from status codes (TIED 0, TEAM_ONE_WINNING 1, TEAM_TWO_WINNING 2), so each crossing
 * between them is an explicit mapping.
 */
package com.alrilio.android.leaguegenius.adapter


import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.WltHbhListItemLayoutBinding
import com.alrilio.android.leaguegenius.databinding.WltHoleByHoleListItemBinding
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WLTTeam
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.utils.WltUtils

class WltGGIdHoleByHoleDataViewHolder(
    private val binding: WltHbhListItemLayoutBinding,
    private val leagueColor: Int,
    private val context: Context,
    private val onHoleWinnerClick: (Int, Int) -> Unit,
    private val holePosition: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the index of the selected row, 0 to 2, not a status code; only initPlayersList reads
     * it, to set each row's starting checked state.
     */
    private var currentWinner = 0

    /**
     * These are the default header colours; initTeamNamesAndMatchStatus overwrites them when a
     * team supplies a colour, and initResultsBanner paints the banner with whatever values they
     * hold.
     */
    private var firstTeamColor = this.context.getColor(R.color.bt_blue_dark)
    private var secondTeamColor = context.getColor(R.color.danger)
    /**
     * textSize reads in pixels, so dividing by scaledDensity gives sp, the unit the textSize
     * setter takes: 42px at scaledDensity 3 stores 14. The value is read once, from the freshly
     * inflated layout, before any bind has shrunk the text.
     */
    private val teamOneBaseTextSize = binding.teamOneTV.textSize / context.resources.displayMetrics.scaledDensity
    private val teamTwoBaseTextSize = binding.teamTwoTV.textSize / context.resources.displayMetrics.scaledDensity

    private fun clickItem(position: Int, playerItemBindingList: ArrayList<WltHoleByHoleListItemBinding>, viewHolderPosition: Int) {
        playerItemBindingList.forEachIndexed { index, playerItemBinding ->
            initItemColor(playerItemBinding, index == position)
        }
        // Map the list index (first team, tied, second team) to the hole result
        val status = when (position) {
            0 -> TEAM_ONE_WINNING
            1 -> TIED
            2 -> TEAM_TWO_WINNING
            else -> TIED
        }
        // The callback gets the status code, not the row index: tapping the tied row, index 1,
        // reports TIED, which is 0.
        onHoleWinnerClick.invoke(viewHolderPosition, status)
    }

    private fun initBanners(playersData: WLTHoleByHoleResult, viewHolderPosition: Int) {
        with(binding) {
            // The label counts from 1, so adapter position 0 shows the translated "match" word
            // followed by 1.
            matchNumberTV.text = "${TranslationsStringsProvider.getString("match", context)} ${viewHolderPosition + 1}"
            selectWinnerTV.text = TranslationsStringsProvider.getString("select_hole_winner", context)
        }
        initTeamNamesAndMatchStatus(playersData)
        // The header takes its winner from the result data, not from the row chosen here, so a tap
        // changes the rows but the header only changes on the next bind.
        initResultsBanner(
            currentWinner = playersData.currentWinner,
            currentResult = playersData.currentResult,
            thruMessage = playersData.thruMessage
        )
    }

    /**
     * A checked row gets the league colour, bold type at 18sp and the bordered drawable. An
     * unchecked row gets black, normal-weight text on white. The radio tint is the league colour
     * in both cases.
     */
    private fun initItemColor(playerItemBinding: WltHoleByHoleListItemBinding, isChecked: Boolean) {
        playerItemBinding.selectPlayerRBtn.isChecked = isChecked
        playerItemBinding.selectPlayerRBtn.buttonTintList = ColorStateList.valueOf(leagueColor)
        if (isChecked) {
            with(playerItemBinding.playerNameTV) {
                setTextColor(leagueColor)
                setTypeface(null, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            }
            playerItemBinding.root.background = context.getDrawable(
                R.drawable.wlt_card_border_shape
            )
        } else {
            with(playerItemBinding.playerNameTV) {
                setTextColor(Color.BLACK)
                setTypeface(null, Typeface.NORMAL)
            }
            playerItemBinding.root.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * The fixed order first team, tied, second team is the row index used by clickItem and
     * currentWinner.
     */
    private fun initPlayersList(playersData: WLTHoleByHoleResult, viewHolderPosition: Int) {
        // Create the object
        val playerItemBindingList = arrayListOf(
            binding.holeItemFirstTeam,
            binding.holeItemTied,
            binding.holeItemSecondTeam
        )

        // Set up data
        with(binding) {
            holeItemFirstTeam.playerNameTV.text =
                WltUtils.createPlayerText(playersData.firstTeam.players).trim().toString()

            holeItemSecondTeam.playerNameTV.text =
                WltUtils.createPlayerText(playersData.secondTeam.players).trim().toString()

            holeItemTied.playerNameTV.text = TranslationsStringsProvider.getString("tied", context)

            // The tied row gets no team label; the two team rows pass positions 0 and TEAM_TWO,
            // which select the fallback colours in initTeamName.
            initTeamName(
                wltTeam = playersData.firstTeam,
                itemBinding = holeItemFirstTeam,
                itemPosition = 0
            )

            initTeamName(
                wltTeam = playersData.secondTeam,
                itemBinding = holeItemSecondTeam,
                itemPosition = TEAM_TWO
            )
        }

        // Update the current values
        currentWinner = when (playersData.hbhResults[holePosition - 1]) {
            // holePosition counts from 1, so hole 1 reads hbhResults[0]. A stored
            // TEAM_TWO_WINNING, 2, selects row 2; TIED, a null or any unknown code selects row 1,
            // the tied row.
            TEAM_ONE_WINNING -> 0
            TIED -> 1
            TEAM_TWO_WINNING -> 2
            else -> 1
        }
        // This reports the stored status at bind time, before any tap, so the receiver gets a
        // value for every bound hole; a null entry is sent as 0, TIED.
        onHoleWinnerClick.invoke(viewHolderPosition, playersData.hbhResults[holePosition - 1] ?: 0)

        // currentWinner is always 0 to 2, so exactly one row starts checked.
        playerItemBindingList.forEachIndexed { index, playerItemBinding ->
            initItemColor(playerItemBinding, currentWinner == index)

            // Need these because the card itself is not the button getting clicked interestingly
            playerItemBinding.root.setOnClickListener { clickItem(index, playerItemBindingList, viewHolderPosition)  }
            // Both listeners pass the same captured index, so tapping the card and tapping the
            // radio button have the same effect.
            playerItemBinding.selectPlayerRBtn.setOnClickListener { clickItem(index, playerItemBindingList, viewHolderPosition) }

            // Each list item's player name TV is a different length and needs to be set to the longest
            val layoutParams = playerItemBinding.playerNameTV.layoutParams
            // The height is worked out from both teams together, so all three rows, the tied one
            // included, share one name height.
            layoutParams.height =
                WltUtils.getMaxHeight(arrayListOf(playersData.firstTeam, playersData.secondTeam), context)
            playerItemBinding.playerNameTV.layoutParams = layoutParams
        }
    }

    /**
     * Here currentWinner is a status code from the result data and shadows the row-index field.
     * TEAM_ONE_WINNING fills the left name with firstTeamColor and shows the left winner image,
     * and TEAM_TWO_WINNING does the same on the right. Any other value leaves both names on white
     * and puts the result on leagueColor.
     */
    private fun initResultsBanner(currentWinner: Int, currentResult: String, thruMessage: String) {
        with(binding) {
            when (currentWinner) {
                TEAM_TWO_WINNING -> {
                    with(teamTwoTV) {
                        setTextColor(Color.WHITE)
                        setBackgroundColor(secondTeamColor)
                    }
                    winnerRightIV.visibility = View.VISIBLE
                    winnerRightIV.bringToFront()
                    with(teamOneTV) {
                        setTextColor(firstTeamColor)
                        setBackgroundColor(Color.WHITE)
                    }
                    winnerLeftIV.visibility = View.INVISIBLE
                    resultTextTV.setBackgroundColor(secondTeamColor)
                }
                TEAM_ONE_WINNING -> {
                    with(teamOneTV) {
                        setTextColor(Color.WHITE)
                        setBackgroundColor(firstTeamColor)
                    }
                    winnerLeftIV.visibility = View.VISIBLE
                    winnerLeftIV.bringToFront()
                    with(teamTwoTV) {
                        setTextColor(secondTeamColor)
                        setBackgroundColor(Color.WHITE)
                    }
                    winnerRightIV.visibility = View.INVISIBLE
                    resultTextTV.setBackgroundColor(firstTeamColor)
                }
                else -> {
                    resultTextTV.setBackgroundColor(leagueColor)
                    resultTextTV.setTextColor(Color.WHITE)
                    with(teamTwoTV) {
                        setTextColor(secondTeamColor)
                        setBackgroundColor(Color.WHITE)
                    }
                    winnerRightIV.visibility = View.INVISIBLE
                    with(teamOneTV) {
                        setTextColor(firstTeamColor)
                        setBackgroundColor(Color.WHITE)
                    }
                    winnerLeftIV.visibility = View.INVISIBLE
                }
            }
        }

        // A blank result reads as a tie: with thruMessage "7" the banner shows a bold translated
        // "tied" above the translated "thru" word followed by 7.
        if (currentResult.isBlank()) {
            binding.resultTextTV.text = Html.fromHtml(
                "<b>" + TranslationsStringsProvider.getString(
                    "tied",
                    context
                ) + "</b>" + "<br>" + TranslationsStringsProvider.getString("thru", context) + " " + thruMessage
            )
        } else if (thruMessage.isBlank()) {
            // When there is a result but no thruMessage, only the bold result line shows; when
            // both are present, the result sits above the thru line.
            binding.resultTextTV.text = Html.fromHtml(
                "<b>$currentResult</b>"
            )
        } else {
            binding.resultTextTV.text = Html.fromHtml(
                "<b>$currentResult</b>" + "<br>" + TranslationsStringsProvider.getString("thru", context) + " " + thruMessage
            )
        }
    }

    /**
     * Shows the label only when the team has a name. An unparseable colour string makes Color.parseColor
     * throw, and the code falls back to the danger colour.
     */
    private fun initTeamName(wltTeam: WLTTeam, itemBinding: WltHoleByHoleListItemBinding, itemPosition: Int) {
        if (!wltTeam.teamName.isBlank()) {
            itemBinding.teamNameTV.visibility = View.VISIBLE
            with(itemBinding.teamNameTV) {
                text = wltTeam.teamName
                if (!wltTeam.teamColor.isBlank()) {
                    try {
                        this.setTextColor(Color.parseColor(wltTeam.teamColor))
                    } catch (e: Exception) {
                        Log.e(TAG, e.message.toString())
                        this.setTextColor(
                            resources.getColor(
                                R.color.danger,
                                context.theme
                            )
                        )
                    }
                } else {
                    // When the team has no colour, row 0 uses bt_blue_dark and row 2 uses
                    // datetime_selected_text_color; any other position keeps the label's current
                    // colour.
                    if (itemPosition == 0)
                        setTextColor(this.context.getColor(R.color.bt_blue_dark))
                    else if (itemPosition == 2)
                        setTextColor(this.context.getColor(R.color.datetime_selected_text_color))

                }
            }
        } else {
            itemBinding.teamNameTV.visibility = View.GONE
        }
    }

    /**
     * Initialize the team names in the header of the screen and the "banner"
     * @param holeByHoleResult The hole by hole result data
     */
    @SuppressLint("SetTextI18n")
    private fun initTeamNamesAndMatchStatus(holeByHoleResult: WLTHoleByHoleResult) {
        val nameSeparatorChar = " "
        // Both branches start from the layout's text size, not the one left by an earlier bind.
        binding.teamOneTV.textSize = teamOneBaseTextSize
        binding.teamTwoTV.textSize = teamTwoBaseTextSize
        // Team names and colours are used only when both teams have a name; if either name is
        // blank, both sides switch to lists of player names cut at the first space.
        if (
            !holeByHoleResult.firstTeam.teamName.isBlank() &&
            !holeByHoleResult.secondTeam.teamName.isBlank()
        ) {
            // Try to resize only if team names are too long
            if (holeByHoleResult.firstTeam.teamName.length > TEAM_NAME_CHARACTER_LIMIT ||
                holeByHoleResult.secondTeam.teamName.length > TEAM_NAME_CHARACTER_LIMIT
            ) {
                // This is a fixed 16sp, applied only when either name exceeds 10 characters.
                // Otherwise the layout's text size stays.
                binding.teamOneTV.textSize = 16F
                binding.teamTwoTV.textSize = 16F
            }
            binding.teamOneTV.text = holeByHoleResult.firstTeam.teamName
            binding.teamTwoTV.text = holeByHoleResult.secondTeam.teamName
            if (!holeByHoleResult.firstTeam.teamColor.isBlank()) {
                try {
                    // If Color.parseColor rejects the colour, this side goes back to its default;
                    // a blank colour leaves firstTeamColor unchanged.
                    firstTeamColor = Color.parseColor(holeByHoleResult.firstTeam.teamColor)
                } catch (e: Exception) {
                    firstTeamColor = context.getColor(R.color.bt_blue_dark)
                }
            }
            if (!holeByHoleResult.secondTeam.teamColor.isBlank()) {
                try {
                    secondTeamColor = Color.parseColor(holeByHoleResult.secondTeam.teamColor)
                } catch (e: Exception) {
                    secondTeamColor = context.getColor(R.color.danger)
                }
            }
        } else {
            // THIS IS WHAT WE HAVE TO DO TO DISPLAY THE PLAYER SESSION
            var teamOneName = ""
            // Assemble the player names
            holeByHoleResult.firstTeam.players.forEach { player ->
                var name = player.name.split(nameSeparatorChar).first()
                // TODO: could be better formatting
                teamOneName = "$teamOneName$name\n"

                // Shrink the text size for each player name added
                val textSize = binding.teamOneTV.textSize / context.resources.displayMetrics.scaledDensity
                // Each player takes 1.5sp off the current size: starting from 14sp, two players
                // give 11sp and four give 8sp.
                binding.teamOneTV.textSize = textSize - 1.5F
            }
            var teamTwoName = ""
            holeByHoleResult.secondTeam.players.forEach { player ->
                val name = player.name.split(nameSeparatorChar).first()
                // TODO: could be better formatting
                teamTwoName = "$teamTwoName$name\n"

                // Shrink the text size for each player name added
                val textSize = binding.teamTwoTV.textSize / context.resources.displayMetrics.scaledDensity
                binding.teamTwoTV.textSize = textSize - 1.5F
            }

            // trim removes the newline after the last name, so two players give exactly two lines.
            binding.teamOneTV.text = teamOneName.trim()
            binding.teamTwoTV.text = teamTwoName.trim()
        }
        // Both paths reach this point, so headers built from player names also get the current
        // team colours.
        binding.teamOneTV.setTextColor(firstTeamColor)
        binding.teamTwoTV.setTextColor(secondTeamColor)
    }

    /**
     * The rows and the header read the same result but share no state; position is the adapter
     * position, used for the match label and passed to every callback.
     */
    fun bind(wltData: WLTHoleByHoleResult, position: Int) {
        initPlayersList(wltData, position)
        initBanners(wltData, position)
    }

    companion object {
        const val TAG = "WltGGIdHbHDataAdapter"
        const val TEAM_NAME_CHARACTER_LIMIT = 10
        const val TEAM_ONE = 1
        const val TEAM_TWO = 2
        /**
         * TIED, TEAM_ONE_WINNING and TEAM_TWO_WINNING are the status codes read from hbhResults
         * and sent to onHoleWinnerClick. TEAM_TWO also serves as the second team's row position in
         * initTeamName.
         */
        const val TIED = 0
        const val TEAM_ONE_WINNING = 1
        const val TEAM_TWO_WINNING = 2
    }
}
