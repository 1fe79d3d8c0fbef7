package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.SharedPreferences
import android.widget.TextView
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.rules_official.RulesOfficialRequiredData
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.alrilio.android.leaguegenius.ui.GeniusActivity

class DigitalScorecardsEnterScoresActivity : GeniusActivity() {

    private var roundId = ""
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var digitalScorecardWritePrefs: SharedPreferences.Editor
    private lateinit var holeText: String
    private lateinit var mDistanceUnitsAbv: String
    private lateinit var prevTv: TextView
    private lateinit var nextTv: TextView
    private lateinit var currentHoleNumberView: TextView
    private lateinit var currentParYardsView: TextView
    private var currentHole = 0
    private var nextHole = 0
    private var prevHole = 0
    private var lastHole = 0
    private var shotgunHole = 0
    private var back9 = false
    private var teeName: String? = null

    private var numberOfHoles = 0
    
    val currentPlayerScores = arrayListOf<String>()
    val currentNoteScores = arrayListOf<String>()

    // Works out the current, next and previous holes, loads each player's score for the
    // current hole and updates the hole labels and the par and yardage text.
    private fun computeHoles() {
        digitalScorecardFoursome.createMarkerList()
        shotgunHole = digitalScorecardFoursome.getShotgunHole()
        currentHole = intent.getIntExtra("hole_number", 0)
        numberOfHoles = numberOfHoles()

        if (numberOfHoles == 9 && back9) {
            if (shotgunHole < 10) {
                shotgunHole = 10
            }
        }

        // If no specific hole is requested, start on the shotgun hole
        if (currentHole == 0) {
            if (shotgunHole != 0) {
                currentHole = shotgunHole
            }
        }

        // On a front-nine round, a hole past 9 falls back to hole 1
        if (numberOfHoles == 9 && !back9 && currentHole > 9) {
            currentHole = 1
        }

        currentPlayerScores.clear()
        currentNoteScores.clear()
        // A hole of 0 here means none was requested and there is no shotgun hole. Play resumes at
        // the highest last hole among the markers, or just past the last non-"null" note if that
        // is later.
        if (currentHole == 0) {
            // find last hole
            currentHole = 1
            for (i in 0 until digitalScorecardFoursome.getMarkerList().size) {
                val lastHole = digitalScorecardFoursome.getMarkerList()[i].getLastHole()
                if (lastHole > currentHole)
                    currentHole = lastHole
            }
            val notesBlob = digitalScorecardFoursome.getPlayerNotes().getNotesScores()
            val notesBlobSplit = notesBlob.split(",").toTypedArray()

            var lastNote = notesBlobSplit.size - 1
            // The search stops at index 0, so currentHole stays at least 1 even when every note is
            // "null".
            while (notesBlobSplit[lastNote] == "null" && lastNote != 0) {
                lastNote--
            }

            if (currentHole < lastNote + 1)
                currentHole = lastNote + 1
        }

        for (i in 0 until digitalScorecardFoursome.getMarkerList().size) {
            val scoreBlob = digitalScorecardFoursome.getMarkerList()[i].getScores().split(",").toTypedArray()
            // Each marker's comma-separated scores must hold at least currentHole entries; hole 1
            // reads entry 0.
            val score = scoreBlob[currentHole - 1]
            currentPlayerScores.add(score)
        }

        // The last hole is the one before the shotgun hole, wrapping round. A shotgun start on 5
        // ends on 4. A back-nine start on 10 ends on 18, and a front start on 1 ends on
        // numberOfHoles.
        lastHole = if (back9) {
            if (shotgunHole - 1 == 9)
                18
            else
                shotgunHole - 1
        } else {
            if (shotgunHole - 1 == 0)
                numberOfHoles
            else
                shotgunHole - 1
        }

        digitalScorecardWritePrefs.putInt("last_hole", lastHole).apply()

        nextHole = computeNextPrevHole(currentHole, true)
        prevHole = computeNextPrevHole(currentHole, false)

        /** set heading, par, length */
        if (currentHole == 1 && lastHole != 1) {
            prevTv.setTextWithFade(String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(numberOfHoles)), 150)
            nextTv.setTextWithFade(String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(nextHole)), 150)
        } else if (currentHole == lastHole) {
            prevTv.setTextWithFade(String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(prevHole)), 150)
            nextTv.setTextWithFade(TranslationsStringsProvider.getString("review", this), 150)
        } else {
            prevTv.setTextWithFade(String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(prevHole)), 150)
            nextTv.setTextWithFade(String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(nextHole)), 150)
        }

        currentHoleNumberView.text = String.join(" ", holeText, digitalScorecardFoursome.getHoleLabel(currentHole))
        currentParYardsView.text = TranslationsStringsProvider.getString("par", this) + " " + digitalScorecardFoursome.getPar(currentHole) + " \u2022 " + digitalScorecardFoursome.getYards(currentHole) + mDistanceUnitsAbv + teeName

        /** ******** Begin Rules&Official **********/
        // A score of "0", "-1" or "null" means the current hole is not complete yet
        var hasNotes = false
        for (i in currentPlayerScores) {
            when (i) {
                "0", "-1", "null" -> { hasNotes = true}
            }
        }
        // If any player still lacks a score here, the current hole is reported. Otherwise the
        // earliest first-available hole across markers is reported, never later than lastHole.
        if (hasNotes) {
            setRulesOfficialFoursomeLastHole(currentHole)
        } else {
            var scoreHole = lastHole
            for (i in 0 until digitalScorecardFoursome.getMarkerList().size) {
                val firstAvailable = digitalScorecardFoursome.getMarkerList()[i].computeFirstAvailableHole()

                if (scoreHole > firstAvailable) {
                    scoreHole = firstAvailable
                }
            }
            setRulesOfficialFoursomeLastHole(scoreHole)
        }
        RulesOfficialRequiredData.setRoundId(roundId)
        /** ********* End Rules&Official ************/
    }

    // Hole number of the last score other than "0"
    private fun computeLastHole(player: DigitalScorecardPlayer): Int {
        val scoresBlob = player.getScores().split(',')
        var lastHole = scoresBlob.size - 1
        // Trailing "0" entries count as unplayed. "4,5,0,0" gives 2, and all zeros gives 1.
        while (scoresBlob[lastHole] == "0" && lastHole != 0) {
            lastHole--
        }
        return lastHole + 1
    }

    // Next or previous hole whose scoring regime is not "disabled", wrapping around the 18 holes
    private fun computeNextPrevHole(currentHole: Int, next: Boolean): Int {
        val playerNotes = digitalScorecardFoursome.getPlayerNotes()

        if (next) {
            // Holes after the current one up to 18 are searched first, then 1 onward. From 18 only
            // 1 to 17 are tried.
            if (currentHole <= 17) {
                for (i in currentHole + 1..18) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                }
                for (i in 1 until currentHole) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                }
            } else {
                for (i in 1 until currentHole) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                }
            }
        } else {
            if (back9) {
                // Hole 10 wraps to 18 on a back nine, and hole 1 does so otherwise. The downward
                // search stops before 0 and does not wrap a second time.
                var i = if (currentHole == 10) 18 else currentHole - 1
                while (i != 0) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                    i--
                }
            } else {
                var i = if (currentHole == 1) 18 else currentHole - 1
                while (i != 0) {
                    if (playerNotes.getScoringRegimeArray(i) != "disabled")
                        return i
                    i--
                }
            }
        }
        // This is reached only when every other hole is "disabled", so navigation stays put.
        return currentHole
    }
}
