/*
 * Binds one match row in which the user picks a winner from three choices (first team, tie or
 * second team) and types an additional result text. bind hands the stored result to
 * initPlayersList, which fills the labels, selects the stored winner, reports that winner and text
 * once, and wires the click and text listeners. Row taps go through clickItem and text edits
 * through a TextWatcher. Both turn the selected list index back into a result code and call
 * onMatchWinnerClick with the adapter position and the current text. currentWinnerPosition is the
 * state that clicks and the watcher share, and textWatcher is kept so a rebind can detach the
 * previous watcher.
 */
package com.alrilio.android.leaguegenius.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.databinding.WltHoleByHoleListItemBinding
import com.alrilio.android.leaguegenius.databinding.WltMatchListItemLayoutBinding
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WLTTeam
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.utils.WltUtils

/**
 * leagueColor tints the selected row and the radio buttons; onMatchWinnerClick receives the
 * adapter position and a pair of result code and free text.
 */
class WltGGIdMatchDataItemViewHolder(
        private val binding: WltMatchListItemLayoutBinding,
        private val leagueColor: Int,
        private val context: Context,
        private val onMatchWinnerClick: (position: Int, winnerPair: Pair<Int, String>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Index of the selected row in the three-row list (0 first team, 1 tie, 2 second team), not a
     * result code.
     */
    var currentWinnerPosition = 0

    /**
     * Watcher attached during the last bind, or null before the first one; it is kept only so the
     * next bind can remove it.
     */
    private var textWatcher: TextWatcher? = null

    companion object {
        /**
         * Result codes sent to onMatchWinnerClick and read from currentWinner; they differ from
         * list indexes, where the tie is the middle row.
         */
        const val TIED = 0
        const val TEAM_ONE = 1
        const val TEAM_TWO = 2
        const val TAG = "WltGGIdMatchDataAdapter"
    }

    /**
     * itemPosition is a result code here, so TEAM_ONE and TEAM_TWO pick the default team colors,
     * and any other value leaves the text color unchanged.
     */
    private fun initTeamName(wltTeam: WLTTeam, itemBinding: WltHoleByHoleListItemBinding, itemPosition: Int) {
        if (!wltTeam.teamName.isBlank()) {
            itemBinding.teamNameTV.visibility = View.VISIBLE
            itemBinding.teamNameTV.apply {
                text = wltTeam.teamName
                if (!wltTeam.teamColor.isBlank()) {
                    // Color.parseColor throws for a string it cannot read; the error is logged and
                    // the name falls back to the green color instead of failing the bind.
                    try {
                        setTextColor(Color.parseColor(wltTeam.teamColor))
                    } catch (e: Exception) {
                        Log.e(TAG, e.message.toString())
                        setTextColor(resources.getColor(R.color.golf_green_color, context.theme))
                    }

                } else when (itemPosition) {
                    TEAM_ONE -> setTextColor(context.getColor(R.color.wlt_first_team))
                    TEAM_TWO -> setTextColor(context.getColor(R.color.wlt_second_team))
                }
            }
        } else {
            itemBinding.teamNameTV.visibility = View.GONE
        }
    }

    /**
     * The selected row gets the league color, bold 18sp text and the green background drawable.
     * The unselected branch resets only the color and typeface, not the text size.
     */
    private fun initItemColor(playerItemBinding: WltHoleByHoleListItemBinding, isChecked: Boolean) {
        playerItemBinding.selectPlayerRBtn.apply {
            setChecked(isChecked)
            buttonTintList = ColorStateList.valueOf(leagueColor)
        }

        if (isChecked) {
            playerItemBinding.playerNameTV.apply {
                setTextColor(leagueColor)
                setTypeface(null, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            playerItemBinding.root.background = context.getDrawable(R.drawable.layout_bg_green)
        } else {
            playerItemBinding.playerNameTV.apply {
                setTextColor(Color.BLACK)
                setTypeface(null, Typeface.NORMAL)
            }
            playerItemBinding.root.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Restyles all three rows so that only the tapped index is selected, stores that index, and
     * reports the matching result code and the current text for adapter row viewHolderPosition.
     */
    private fun clickItem(position: Int, playerItemBindingList: ArrayList<WltHoleByHoleListItemBinding>,
                          viewHolderPosition : Int){
        playerItemBindingList.forEachIndexed { index, playerItemBinding ->
            initItemColor(playerItemBinding, index == position)
        }

        // List positions are first team, tied, second team
        val finalResult = when (position) {
            // Example: tapping index 2 reports TEAM_TWO (2), and tapping index 1 reports TIED (0).
            0 -> TEAM_ONE
            2 -> TEAM_TWO
            else -> TIED
        }
        // Stored so that later edits in the text field report this selection.
        currentWinnerPosition = position
        onMatchWinnerClick.invoke(viewHolderPosition, Pair(finalResult, binding.enterAdditionalTextTIEE.text.toString()))
    }

    private fun initPlayersList(playersData: WLTHoleByHoleResult, viewHolderPosition: Int){
        binding.selectWinnerTV.text =
                TranslationsStringsProvider.getString("select_match_winner", context)

        binding.enterAdditionalTextInstructionTV.text =
                TranslationsStringsProvider.getString("enter_additional_text_instruction", context)

        binding.enterAdditionalTextExampleTV.text =
                TranslationsStringsProvider.getString("enter_additional_text_example", context)

        // Row order defines the list indexes that clicks and currentWinnerPosition use.
        val playerItemBindingList = arrayListOf<WltHoleByHoleListItemBinding>(
                binding.holeItemFirstTeam,
                binding.holeItemTied,
                binding.holeItemSecondTeam
        )

        binding.holeItemFirstTeam.playerNameTV.text =
                WltUtils.createPlayerText(playersData.firstTeam.players).trim()

        binding.holeItemSecondTeam.playerNameTV.text =
                WltUtils.createPlayerText(playersData.secondTeam.players).trim()

        binding.holeItemTied.playerNameTV.text =
                TranslationsStringsProvider.getString("tied", context)


        // Result codes are passed as itemPosition so each team falls back to its own default
        // color.
        initTeamName(playersData.firstTeam, binding.holeItemFirstTeam, TEAM_ONE)
        initTeamName(playersData.secondTeam, binding.holeItemSecondTeam, TEAM_TWO)

        // Maps the stored result to its position in the list
        currentWinnerPosition = when(playersData.currentWinner){
            // Example: a stored TEAM_TWO (2) selects index 2, while TIED or any unknown code
            // selects the middle row 1.
            TEAM_ONE -> 0
            TEAM_TWO -> 2
            else -> 1
        }

        // The previous bind's watcher is detached first, so the setText below does not report
        // through it with an earlier viewHolderPosition.
        textWatcher?.let { binding.enterAdditionalTextTIEE.removeTextChangedListener(it) }

        // The stored result replaces the field's current text, even when blank.
        binding.enterAdditionalTextTIEE.setText(playersData.currentResult)

        // Reports once per bind, before any input. currentWinner is passed unmapped here, so an
        // unknown code reaches the callback as it is, while clicks and edits send only 0, 1 or 2.
        onMatchWinnerClick.invoke(viewHolderPosition, Pair(playersData.currentWinner, binding.enterAdditionalTextTIEE.text.toString()))

        // indexOf finds each binding by reference; the three bindings are distinct, so it yields
        // 0, 1 and 2.
        playerItemBindingList.forEach { playerItemBinding ->
            initItemColor(playerItemBinding, currentWinnerPosition == playerItemBindingList.indexOf(playerItemBinding))

            // The row and its radio button both go to clickItem, so a tap on either one selects
            // the row.
            playerItemBinding.root.setOnClickListener {
                clickItem(playerItemBindingList.indexOf(playerItemBinding), playerItemBindingList, viewHolderPosition)
            }

            playerItemBinding.selectPlayerRBtn.setOnClickListener {
                clickItem(playerItemBindingList.indexOf(playerItemBinding), playerItemBindingList, viewHolderPosition)
            }

            // Every name view gets the height that WltUtils.getMaxHeight returns for the two
            // teams, so the three rows stay the same height.
            val params =  playerItemBinding.playerNameTV.layoutParams
            params.height = WltUtils.getMaxHeight(arrayListOf(playersData.firstTeam, playersData.secondTeam), context)
            playerItemBinding.playerNameTV.layoutParams = params
        }

        // Each change reports the current selection, mapped to its result code, with the full
        // field text and the adapter position captured at bind time.
        val mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val finalResult = when (currentWinnerPosition) {
                    0 -> TEAM_ONE
                    2 -> TEAM_TWO
                    else -> TIED
                }
                onMatchWinnerClick.invoke(viewHolderPosition, Pair(finalResult, binding.enterAdditionalTextTIEE.text.toString()))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        // The watcher is added after setText and the initial report, so filling the field during
        // bind triggers no extra callback.
        binding.enterAdditionalTextTIEE.addTextChangedListener(mTextWatcher)
        textWatcher = mTextWatcher
    }

    fun bind(wltData: WLTHoleByHoleResult, position: Int) {
        initPlayersList(wltData, position)
    }
}
