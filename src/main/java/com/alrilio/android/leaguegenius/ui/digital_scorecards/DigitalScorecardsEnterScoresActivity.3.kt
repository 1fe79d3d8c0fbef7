package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.alrilio.android.leaguegenius.R
import com.alrilio.android.leaguegenius.model.DigitalScorecardFoursome
import com.alrilio.android.leaguegenius.model.DigitalScorecardMarker
import com.alrilio.android.leaguegenius.model.DigitalScorecardPlayer
import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.model.PlayerModel
import com.alrilio.android.leaguegenius.model.digital_scorecards.DigitalScorecardScoreRequest
import com.alrilio.android.leaguegenius.ui.GeniusActivity

class DigitalScorecardsEnterScoresActivity: GeniusActivity() {

    /**
     * ---------------------------------------------------------------------------------------
     * Properties
     * ---------------------------------------------------------------------------------------
     */

    private var currentPlayerId: String = ""
    private lateinit var mAdapter: DigitalScorecardsEnterScoresAdapter
    private lateinit var digitalScorecardFoursome: DigitalScorecardFoursome
    private lateinit var mTeams: List<String>

    private lateinit var mNotes: ArrayList<DigitalScorecardPlayer>
    private lateinit var mNotesTeams: ArrayList<String>
    val currentNoteScores = ArrayList<String?>()
    private var currentHole = 0

    // UI Components
    private lateinit var listLinearLayout: LinearLayout
    private lateinit var listNotesLayout: LinearLayout

    /**
     * ---------------------------------------------------------------------------------------
     * Private Implementation
     * ---------------------------------------------------------------------------------------
     */

    private fun computeNotesTeam() {

        val TAG = "DigitalScorecardsEnterScoresActivity"

        // Check if currentPlayerId is valid upstream
        if (currentPlayerId.isBlank()) {
            Log.e(TAG, "currentPlayerId is empty. Exiting computeNotesTeam().")
            return
        }


        // This builds a list of strings.
        // Each string is the team's start index in the foursome, followed by "_" and the team size.
        val players = digitalScorecardFoursome.foursomePlayers
        val teams = getTeams(players, false)


        // Keep the team the player is on
        var team = ""     // EXAMPLE = "2_1"
        var gotIt = false // Used for readable code in tracking inner loop condition

        // Find the team with the current player
        for (teamStr in teams) {
            val split = teamStr.split("_")
            // The parsing sits outside the try, so a malformed team string throws here instead of
            // hiding the notes layout.
            val startIndex = split[0].toInt()
            val teamSize = split[1].toInt()

            // For "2_2" this checks indices 2 and 3. The end index is exclusive, so startIndex +
            // teamSize must not exceed the foursome size.
            for (i in startIndex until startIndex + teamSize) {
                if (digitalScorecardFoursome.foursomePlayers[i].id == currentPlayerId) {
                    team = teamStr
                    gotIt = true
                    break
                }
            }

            // Stops at the first team that contains the player. Any later match is ignored.
            if (gotIt) break
        }

        // Copy of the foursome players
        val foursomePlayersList = ArrayList<DigitalScorecardPlayer>()

        // This is a new list holding the same player objects, so clearing it later leaves
        // foursomePlayers untouched.
        digitalScorecardFoursome.foursomePlayers.forEach {
            foursomePlayersList.add(it)
        }
        // Clear holder for sharing the team
        mNotesTeams = ArrayList()

        // Add back to notes team variable
        if (!team.isBlank()) {
            mNotesTeams.add(team)
        } else {
            Log.e(TAG, "No valid team found for currentPlayerId: $currentPlayerId")
        }

        // Any failure below, including the empty-team case, hides the notes layout rather than
        // crashing.
        try {
            // Validate mNotesTeams is not empty before proceeding
            if (mNotesTeams.isEmpty()) {
                throw IllegalStateException("No valid team for note population.")
            }

            // Reached only when team is non-blank, because an empty mNotesTeams has already
            // thrown.
            val split = team.split("_")
            val startIndex = split[0].toInt()
            val teamSize = split.get(1).toInt()
            mNotes = ArrayList()

            for (i in startIndex until startIndex + teamSize) {
                mNotes.add(foursomePlayersList[i])
                val scoreVal = foursomePlayersList[i].getNotes(currentHole)
                // Adds one entry per team member, in team order.
                currentNoteScores.add(scoreVal)
            }

            // Determine if we are using Your Note (player not on a team) or Team Dots (player with team name)
            // Set the size of the first team
            // If size is 1, this player is alone
            var firstTeamSize = 0
            if (mTeams.isNotEmpty()) {
                val line = mTeams[0].split("_")
                firstTeamSize = line[1].toInt()

                // Use your notes
                if (firstTeamSize == 1) {
                    // mNotes was filled before this clear, so it keeps the real team members.
                    foursomePlayersList.clear()

                    // Add a generic object for Team name to this player, representing their notes
                    val entryNote: DigitalScorecardPlayer = digitalScorecardFoursome.playerNotes

                    foursomePlayersList.add(entryNote)
                }
            }

            // Handle if there is more than one marker --------------------------------------
            if (firstTeamSize > 1) {
                initMarkerMessage(true)

                // Show pair Dots or combined Dots based on our rules
                if (digitalScorecardFoursome.isScoringRegimeArray || !showPlayersInPairs) {

                    // So we don't have a team name, so it isn't needed above the score
                    val entryView = mAdapter.getView(0, 0, null, null, true, true)
                    listNotesLayout!!.addView(entryView)

                } else { // Show each player of the pair

                    // Add these views to the list of notes.
                    for (i in startIndex until startIndex + teamSize) {
                        val entryView = mAdapter.getView(i, startIndex, null, null, true, false)
                        listNotesLayout!!.addView(entryView)
                    }
                }


            } else { // Handle if there is only one marker --------------------------------------

                initMarkerMessage(false)

                // Add these views to the list of notes.
                for (i in startIndex until startIndex + teamSize) {

                    val entryView = mAdapter.getView(i, startIndex, null, null, true, false)
                    listNotesLayout!!.addView(entryView)
                }
            }
        } catch (e: Exception) {
            // Handle the exception here
            listNotesLayout!!.visibility = View.GONE
            Log.e(TAG, "Error populating listNotesLayout: ${e.message}")
        }
    }


    /**
     * Maps a tenth digit 1 to 9 to an HTML fraction, with 5 reduced to one half. Any other value,
     * including 0 and 10, gives an empty string. The result only reads as a fraction when rendered
     * as HTML.
     */
    private fun decToFraction(handicap: Int): String {

        return when (handicap) {
            1 -> "<sup>1</sup>&frasl;<sub>10</sub>"
            2 -> "<sup>2</sup>&frasl;<sub>10</sub>"
            3 -> "<sup>3</sup>&frasl;<sub>10</sub>"
            4 -> "<sup>4</sup>&frasl;<sub>10</sub>"
            5 -> "<sup>1</sup>&frasl;<sub>2</sub>"
            6 -> "<sup>6</sup>&frasl;<sub>10</sub>"
            7 -> "<sup>7</sup>&frasl;<sub>10</sub>"
            8 -> "<sup>8</sup>&frasl;<sub>10</sub>"
            9 -> "<sup>9</sup>&frasl;<sub>10</sub>"
            else -> ""
        }
    }

    private fun View.fadeInAnimation(duration: Long = 300, completion: (() -> Unit)? = null) {
        // Alpha is set to 0 and the view made visible before animating, so the fade always starts
        // from fully transparent.
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction { completion?.invoke() }
    }

    /**
     * The visibility parameter shadows the View property, so the end action writes through this.
     * INVISIBLE keeps the layout space and GONE releases it.
     */
    private fun View.fadeOutAnimation(
        duration: Long = 300,
        visibility: Int = View.INVISIBLE,
        completion: (() -> Unit)? = null
    ) {
        animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                this.visibility = visibility
                completion?.invoke()
            }
    }

    /**
     * Searches the rows after position and focuses the first empty score. Passing -1 searches from
     * the first row. Every row must contain an EditText with id edit_score, or the cast throws.
     */
    private fun focusFirstEmpty(position: Int): Boolean {
        var retVal = true
        for (i in position + 1 until listLinearLayout.childCount) {
            val edit = listLinearLayout.getChildAt(i).findViewById<View>(R.id.edit_score) as EditText
            val editVal = edit.text.toString()
            if (editVal == "") {
                edit.requestFocus()
                return retVal
            }
        }

        retVal = false
        return retVal
    }

    private fun focusFirstNoteEmpty(position: Int): Boolean {
        var retVal = true
        for (i in position + 1 until listNotesLayout.childCount) {
            val edit = listNotesLayout.getChildAt(i).findViewById<View>(R.id.edit_score) as EditText
            val editVal = edit.text.toString()
            if (editVal == "") {
                edit.requestFocus()
                return retVal
            }
        }

        retVal = false
        return retVal
    }

    /**
     * Callers pass position - 1 so the search includes the row at position itself. With myNotes
     * set, the order is remaining notes, then all scores, then notes from the top. Otherwise it
     * tries remaining scores, then notes, then wraps around.
     */
    fun focusNext(position: Int, isFirstFocus: Boolean, myNotes: Boolean) {

        if (myNotes) {
            if (!focusFirstNoteEmpty(position - 1)) {
                if (!focusFirstEmpty(-1)) {
                    focusFirstNoteEmpty(-1)
                }
            }
            return
        }

        if (isFirstFocus) {
            if (!focusFirstEmpty(position - 1)) {
                if (!focusFirstNoteEmpty(position - 1)) {
                    // getChildAt(0) returns null on an empty layout, so the chosen layout must
                    // have at least one row.
                    if (digitalScorecardFoursome.markerList.size > 0) {
                        val view = listLinearLayout.getChildAt(0)
                        view.findViewById<View>(R.id.edit_score).requestFocus()
                    } else {
                        listNotesLayout.getChildAt(0).findViewById<View>(R.id.edit_score).requestFocus()
                    }
                }
            }
        } else {
            if (!focusFirstEmpty(position - 1)) {
                if (!focusFirstNoteEmpty(-1)) {
                    focusFirstEmpty(-1)
                }
            }
        }
    }

    private fun getDigitalScorecardPlayer(
        player: PlayerModel, marker: DigitalScorecardMarker,
        pars: List<String>,
        handicap: List<String>,
        handicapInfo: Map<String, HandicapInfo>
    ): DigitalScorecardPlayer {

        val p = DigitalScorecardPlayer()
        p.id = player.id
        p.name = player.name
        p.lastName = player.lastName
        p.teamName = player.teamName
        p.strokes = listToString(handicap)
        p.combinedDotsByHole = listToString(player.combinedDotsByHole)
        p.scoringRegimeArray = listToString(player.scoringRegimeArray)

        // Copies this property from the marker to the player.
        p.markerSignedScore = marker.markerSignedScore

        // Copies this property from the marker to the player.
        p.playerSignedScore = marker.playerSignedScore

        // Copies this property from the marker to the player.
        p.yourMarkerSignedAsMarker = marker.yourMarkerSignedAsMarker

        // Copies this property from the marker to the player.
        p.markerFor = marker.markerFor
        p.playerMarker = marker.playerMarker
        p.par = player.par
        p.scores = replaceZero(player.scores)
        // Kept after the scores assignment, so p already carries the replaced scores when passed
        // in.
        p.lastHole = computeLastHole(p)

        val key = p.id.toString()
        // All three handicap fields are null when handicapInfo has no entry for this player id.
        p.handicapIndex = handicapInfo[key]?.handicapIndex
        p.courseHandicap = handicapInfo[key]?.courseHandicap
        p.playingHandicap = handicapInfo[key]?.playingHandicap
        p.playingNineHoles = isNineHole(pars)
        p.playingFrontNine = isFrontNine(pars)

        return p
    }

    private fun getDigitalScorecardScoreRequest(
        foursomeId: String,
        roundId: String,
        scores: List<Int>,
        notes: List<Int>,
        playerIdsScores: List<String>,
        playerIdsNotes: List<String>,
        currentHole: Int
    ): DigitalScorecardScoreRequest {

        // Each list is joined with a delimiter; the trailing delimiter is removed after each loop.
        var scoresStr = StringBuilder()
        var notesStr = StringBuilder()
        var scoreIdsStr = StringBuilder()
        var noteIdsStr = StringBuilder()

        val delimiter = ","
        for (score in scores) {
            scoresStr.append(score.toString() + delimiter)
        }

        // An empty scores list leaves the builder at length 0, and setLength(-1) throws
        // StringIndexOutOfBoundsException, so all four lists must hold at least one item. Example:
        // scores [4, 5] build "4,5," and are trimmed to "4,5".
        scoresStr.setLength(scoresStr.length - 1)

        for (note in notes) {
            notesStr.append(note.toString() + delimiter)
        }

        notesStr.setLength(notesStr.length - 1)

        for (id in playerIdsScores) {
            scoreIdsStr.append(id + delimiter)
        }

        scoreIdsStr.setLength(scoreIdsStr.length - 1)

        for (id in playerIdsNotes) {
            noteIdsStr.append(id + delimiter)
        }

        noteIdsStr.setLength(noteIdsStr.length - 1)

        val scoresStrValue = scoresStr.toString()
        val notesStrValue = notesStr.toString()
        val scoreIdsStrValue = scoreIdsStr.toString()
        val noteIdsStrValue = noteIdsStr.toString()

        return DigitalScorecardScoreRequest(
            0,
            foursomeId,
            roundId,
            scoresStrValue,
            notesStrValue,
            scoreIdsStrValue,
            noteIdsStrValue,
            currentHole
        )
    }

} // class DigitalScorecardsEnterScoresActivity
