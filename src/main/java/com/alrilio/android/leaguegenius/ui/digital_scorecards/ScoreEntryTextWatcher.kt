/*
 * Writes each keystroke in one score entry box of the enter-scores screen into the activity's
 * player or note score array, then moves focus forward once the entry allows it. onTextChanged
 * stores the value and turns X entries into negative numbers. afterTextChanged stores "0" for an
 * emptied box, clears activity.value and asks the activity whether to focus the next box.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.text.Editable
import android.text.TextWatcher

class ScoreEntryTextWatcher(
    private val arePairs: Boolean,
    private val myNotes: Boolean,
    private val position: Int,
    private val scoreEntryPos: Int,
    private val activity: DigitalScorecardsEnterScoresActivity,
    private val viewHolder: DigitalScorecardsEnterScoresActivity.ViewHolder
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

        //get new position
        val newPosition = if (arePairs && !myNotes) {
            scoreEntryPos
        } else {
            position - scoreEntryPos
        }

        //handle x values, replace with negative 100-value
        if (charSequence.toString().contains("X")) {
            // A bare X is stored as -2.
            if (charSequence.toString() == "X") {
                //set value
                if (myNotes) {
                    activity.currentNoteScores[newPosition] = "-2"
                } else {
                    activity.currentPlayerScores[newPosition] = "-2"
                }
            } else {
                val xScore = Integer.valueOf(charSequence.toString().replace("X",""))
                // Example: "X4" gives 4, which is stored as -104.
                val finalXScore = -100-xScore
                //set value
                if (myNotes) {
                    activity.currentNoteScores[newPosition] = finalXScore.toString()
                } else {
                    activity.currentPlayerScores[newPosition] = finalXScore.toString()
                }
            }
        } else {
            //simple set the data if it's a regular value (no "X" values)
            if(myNotes) {
                activity.currentNoteScores[newPosition] = charSequence.toString()
            } else if (arePairs) {
                activity.currentPlayerScores[newPosition] = charSequence.toString()
            } else {
                activity.currentPlayerScores[newPosition] = charSequence.toString()
            }
        }
    }

    //once the text has changed, this code is executed
    override fun afterTextChanged(editable: Editable) {
        //get new position
        val newPosition = if (arePairs && !myNotes) {
            scoreEntryPos
        } else {
            position - scoreEntryPos
        }
        //if changed text is now empty, clear the data from the relevant array
        if (viewHolder.editScore.text.isEmpty()) {
            if (myNotes) {
                activity.currentNoteScores[newPosition] = "0"
            } else {
                activity.currentPlayerScores[newPosition] = "0"
            }
        }

        // activity.value is reset on every edit, before the focus check.
        activity.value = ""

        //handle moving forward
        if (editable.toString() != "" && activity.canRequestFocus(editable.toString())) {
            if (arePairs && !myNotes) {
                // Pair rows pass position*3+scoreEntryPos as the focus index, so position 2 with
                // scoreEntryPos 1 gives 7. Other rows pass position, with myNotes passed through.
                activity.focusNext(position*3+scoreEntryPos, false, false)
            } else {
                activity.focusNext(position, false, myNotes)
            }
        }

    }
}
