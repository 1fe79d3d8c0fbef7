/*
 * Binds one player row of a driving-distance entry list. Its score field records each typed
 * distance into a shared map keyed by player id, and asks the host to move focus once three
 * characters are entered. Every bind clears the field and swaps out the previous bind's
 * TextWatcher, so a recycled holder keeps one watcher. Focus changes and the bind-time focus
 * target recolour the row's three divider lines through highlightItem.
 */
package com.alrilio.android.leaguegenius.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alrilio.android.leaguegenius.databinding.EnterScoresItemBinding
import com.alrilio.android.leaguegenius.interfaces.DrivingDistanceInterface
import com.alrilio.android.leaguegenius.model.driving_distance.Player

import androidx.core.graphics.ColorUtils

import java.util.HashMap

/**
 * Reused across players by the RecyclerView, so scoreWatcher and the score field's tag always
 * refer to the most recent bind.
 */
class ViewHolder(
    val itemBinding: EnterScoresItemBinding,
    private val leagueColor: Int,
    internal val drivingDistanceInterface: DrivingDistanceInterface,
    private val distanceUnit: String
) : RecyclerView.ViewHolder(itemBinding.root) {
    // the watcher the last bind added to score
    private var scoreWatcher: TextWatcher? = null

    companion object {
        /**
         * Exposed as a Java static so it can be called without a holder reference in scope; it
         * only forwards the focus state to the holder's highlightItem.
         */
        @JvmStatic
        fun onScoreFocusChange(holder: ViewHolder, view: View, hasFocus: Boolean) {
            holder.highlightItem(hasFocus, holder.itemBinding)
        }
    }

    private fun highlightItem(hasFocus: Boolean, itemBinding: EnterScoresItemBinding) {
        // A focused row draws its lines in the full league colour, while an unfocused one keeps
        // the same RGB with alpha 80 of 255, about 31% opaque.
        val lineColor = if(hasFocus) leagueColor else ColorUtils.setAlphaComponent(leagueColor, 80)
        with(itemBinding) {
            centerLine.setBackgroundColor(lineColor)
            leftLine.setBackgroundColor(lineColor)
            rightLine.setBackgroundColor(lineColor)
        }
    }

    fun bind(
        player: Player,
        position: Int,
        enteredDistances: HashMap<String, String>,
        focusPosition: Int
    ) {
        // A zero-by-zero layout hides the row without removing it from the adapter, and returning
        // early leaves the score field untouched.
        if(itemViewType == 0) { // collapse items of view type 0
            itemBinding.parent.layoutParams = ViewGroup.LayoutParams(0, 0)
            return
        }

        with(itemBinding) {
            playerName = player.name
            distanceUnit = this@ViewHolder.distanceUnit

            score.apply {
                // Clearing runs while the previous bind's watcher is still attached, so the reset is
                // recorded under the previous player's id (that is how "Clear scores" empties
                // enteredDistances); that watcher is then removed, so only this bind's one is left.
                setText("")
                scoreWatcher?.let { removeTextChangedListener(it) }
                setOnFocusChangeListener(FocusChangeDispatcher(0, this@ViewHolder))
                tag = player.id
                scoreWatcher = object: TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The key is read from the tag when the text changes, not captured at bind
                        // time, so it follows whatever id the field currently carries.
                        enteredDistances[score.tag.toString()] = s.toString()
                        // a three-character distance moves focus to the next entry
                        if(s.toString().length == 3) {
                            // The position is the one captured in this bind, so the host is told
                            // which row filled up.
                            drivingDistanceInterface.focusNext(position)
                        }
                    }
                }
                addTextChangedListener(scoreWatcher)

                // Only the row matching focusPosition takes focus and full-colour lines; all other
                // rows are drawn dimmed.
                if(position == focusPosition) {
                    requestFocus()
                    highlightItem(true, itemBinding)
                } else {
                    highlightItem(false, itemBinding)
                }

                inputType = InputType.TYPE_NULL
            }
        }
    }
}
