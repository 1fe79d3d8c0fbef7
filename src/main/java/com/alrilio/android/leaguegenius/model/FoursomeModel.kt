/*
 * Holds one foursome as read from JSON through Gson: its tee, players, hole settings, display maps
 * and handicap data. It also travels between Android components as a Parcelable. The CREATOR reads
 * fields in exactly the order writeToParcel writes them, so the two must always change together.
 * The helper methods work from each player's getScore and scoringRegimeArray.
 * computeAvailableHoles builds the hole list that completedHolesStatus and recomputeCurrentHole
 * take as input, and getTeams builds the groups that getTeamName labels. updateScores changes the
 * players' scores in place.
 */
package com.alrilio.android.leaguegenius.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.alrilio.android.leaguegenius.provider.TranslationsStringsProvider
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Gson fills each property from the JSON key named in its SerializedName. id is the only property
 * that can be reassigned after construction.
 */
data class FoursomeModel(
        @SerializedName("id")
        var id: String,
        @SerializedName("tee")
        val tee: Tee,
        @SerializedName("players")
        val players: ArrayList<PlayerModel>,
        @SerializedName("last_hole_mobile")
        val last_hole_mobile: String,
        @SerializedName("shotgun_hole")
        val shotgun_hole: String,
        @SerializedName("is_completed")
        val is_completed: Boolean,
        @SerializedName("can_edit")
        val can_edit: Boolean,
        @SerializedName("course_name")
        val course_name: String,
        @SerializedName("hole")
        val hole: String,
        @SerializedName("tee_at")
        val tee_at: String? = null,
        @SerializedName("real_time_mode")
        val real_time_mode: String? = null,
        @SerializedName("round_has_digital_scorecard")
        val round_has_digital_scorecard: Boolean = false,
        @SerializedName("f_id")
        val f_id: String? = null,
        @SerializedName("pace_of_play")
        val pace_of_play: Map<String, Int>? = null,
        @SerializedName("mobile_pages")
        val mobile_pages: Map<Long, List<String>>,
        @SerializedName("mobile_banners")
        val mobile_banners: Map<Long, String>,
        @SerializedName("foursome_order")
        val foursome_order: Int = 0,
        @SerializedName("handicap_information")
        val handicapInfo: Map<String, HandicapInfo>) : Parcelable {

    /**
     * The companion is named CREATOR so that Android finds it as this class's Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<FoursomeModel> {
        /**
         * The constructor arguments are read in writeToParcel's order. Booleans come back from
         * ints, where any nonzero value means true. pace_of_play is preceded by a 0/1 presence
         * flag, while the other maps are preceded only by their entry count.
         */
        override fun createFromParcel(parcel: Parcel) =
                FoursomeModel(
                        parcel.readString(),
                        Tee.CREATOR.createFromParcel(parcel),
                        parcel.readInt().let { count ->
                            ArrayList<PlayerModel>(count).apply {
                                // Each player was written with writeSerializable, so it is read
                                // back with readSerializable and cast to PlayerModel, as many
                                // times as the count read just before.
                                for (idx in 0 until count) {
                                    with(parcel) { add(readSerializable() as PlayerModel) }
                                }
                            }
                        },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0)
                            null
                        else
                            parcel.readInt().let { count ->
                                LinkedHashMap<String, Int>(count).apply {
                                    // LinkedHashMap keeps the entries in the order they were
                                    // written.
                                    for (idx in 0 until count)
                                        this[parcel.readString()] = parcel.readInt()
                                }
                            },
                        parcel.readInt().let { count ->
                            LinkedHashMap<Long, List<String>>(count).apply {
                                for (idx in 0 until count) {
                                    // createStringArrayList is the reading counterpart of the
                                    // writeStringList call in writeToParcel.
                                    this[parcel.readLong()] = parcel.createStringArrayList()
                                }
                            }
                        },
                        parcel.readInt().let { count ->
                            LinkedHashMap<Long, String>(count).apply {
                                for (idx in 0 until count) {
                                    this[parcel.readLong()] = parcel.readString()
                                }
                            }
                        },
                        parcel.readInt(),
                        parcel.readInt().let { count ->
                            LinkedHashMap<String, HandicapInfo>(count).apply {
                                for (idx in 0 until count) {
                                    // Each HandicapInfo is rebuilt by the parcelize creator,
                                    // matching the entry.value.writeToParcel call on the write
                                    // side.
                                    this[parcel.readString()] = parcelableCreator<HandicapInfo>().createFromParcel(parcel)
                                }
                            }
                        }
                )

        override fun newArray(size: Int) = arrayOfNulls<FoursomeModel>(size)
    }

    /**
     * Counts the players who have a real score at hole h, where "", "0" and "-1" count as no
     * score. For example, scores "4", "-1", "0" and "5" give 2. recomputeCurrentHole looks for a
     * result of 0 to find a hole nobody has played.
     */
    private fun checkScores(h: Int, mPlayers: ArrayList<PlayerModel>): Int {
        var i = 0
        for (p in mPlayers) {
            when (p.getScore(h)) {
                "", "0", "-1" -> {
                }
                else -> ++i
            }
        }
        return i
    }

    /**
     * Returns a two-item list: a status ("empty", "completed", "yellowPartial" or "bluePartial")
     * and a translated summary text. For each available hole it counts the players who have that
     * hole marked "x" or who have a score other than null, "", "-1" or "-3".
     */
    fun completedHolesStatus(availableHoles: List<Int>, mContext: Context): List<String> {
        var status = "empty"
        var completedHolesText = ""
        var scoreEntered = false
        var completedHoles = 0
        var partialHoles = 0
        val totalHoles = availableHoles.size
        // The hole labels are lowercased with Locale.ROOT because they are placed in the middle of
        // a sentence.
        val hole = TranslationsStringsProvider.getString("hole", mContext).lowercase(Locale.ROOT)
        val holes = TranslationsStringsProvider.getString("holes", mContext).lowercase(Locale.ROOT)
        val partial = TranslationsStringsProvider.getString("partial", mContext)

        for (i in availableHoles) {
            var thisHole = 0
            players.forEach { player ->
                val score = player.getScore(i)
                when {
                    // A hole marked "x" counts toward the hole but does not set scoreEntered. So a
                    // foursome whose only entries are "x" marks still reports no holes completed.
                    player.scoringRegimeArray[i] == "x" -> thisHole++
                    score != null && score != "" && score != "-1" && score != "-3" -> {
                        thisHole++
                        scoreEntered = true
                    }
                }
            }

            // thisHole can never be larger than players.size, so the second check counts every
            // hole that has at least one entry. As a result, partialHoles includes the completed
            // holes.
            if (thisHole != 0) {
                if (thisHole == players.size)
                    completedHoles++
                if (thisHole <= players.size)
                    partialHoles++
            }
        }
        // Example: 9 holes, 3 fully scored and 2 partly scored. That gives completedHoles 3,
        // partialHoles 5, partialCount 2 and emptyCount 6.
        val partialCount = partialHoles - completedHoles // blue
        val emptyCount = totalHoles - completedHoles // yellow
        val completed = TranslationsStringsProvider.getString("hole_completed", mContext).lowercase(Locale.ROOT)

        // The branches are tested in order and only the first one that matches applies.
        when {
            !scoreEntered -> {
                completedHolesText =
                        TranslationsStringsProvider.getString("no_holes_completed", mContext)
            }
            completedHoles == totalHoles && completedHoles > 0 && totalHoles > 0 -> {
                completedHolesText =
                        TranslationsStringsProvider.getString("all_holes_completed", mContext)
                status = "completed"
            }
            // This branch covers the case where every hole has at least one entry but not every
            // hole is full. Example: 9 holes all touched and 4 of them full gives "9 holes (5
            // partial)." in the translated words.
            completedHoles < totalHoles && partialHoles == totalHoles && emptyCount > 0 -> {
                completedHolesText =
                        if (totalHoles == 1) "$totalHoles $hole ($emptyCount $partial)."
                        else "$totalHoles $holes ($emptyCount $partial)."
                status = "yellowPartial"
            }
            // This branch covers the case where some holes are untouched and some touched holes
            // are not full. In the 9-hole example above, the text is "5 holes (2 partial).".
            completedHoles < totalHoles && partialHoles < totalHoles && partialHoles > 0 && partialCount > 0 -> {
                completedHolesText =
                        if (partialHoles == 1) "$partialHoles $hole ($partialCount $partial)."
                        else "$partialHoles $holes ($partialCount $partial)."
                status = "bluePartial"
            }
            // Reached when every touched hole is full. Example: 3 of 9 holes full and the rest
            // empty gives "3 " followed by the completed label.
            completedHoles < totalHoles && completedHoles > 0 -> {
                completedHolesText = "$completedHoles $completed"
                status = "bluePartial"
            }
            else -> {
                completedHolesText =
                        TranslationsStringsProvider.getString("no_holes_completed", mContext)
            }
        }

        return arrayListOf(status, completedHolesText)
    }

    /**
     * Collects the hole indexes from rangeStart up to, but not including, rangeEnd where at least
     * one player's regime entry is "editable". The break adds each hole once, and the result stays
     * in ascending order.
     */
    fun computeAvailableHoles(rangeStart: Int, rangeEnd: Int): List<Int> {
        val availableHoles = arrayListOf<Int>()
        for (i in rangeStart until rangeEnd) {
            for (player in players) {
                if (player.scoringRegimeArray != null) {
                    if (player.scoringRegimeArray[i] != null) {
                        if (player.scoringRegimeArray[i] == "editable") {
                            availableHoles.add(i)
                            break
                        }
                    }
                }
            }
        }
        return availableHoles
    }

    /**
     * Returns "E", "P" or "C". For every player, each score index that counts under the given
     * skill setup is checked. A value other than "-1" marks progress, and a "-1" marks something
     * still open.
     */
    fun computeStatusDCP(
            dcp_type: String,
            dcp_skill_drive: Boolean,
            dcp_skill_chip: Boolean,
            dcp_skill_putt: Boolean
    ): String {

        var eFlag = true
        var cFlag = true
        var status = "E"

        players.forEach { p ->
            val scoresSize = p.getScoresSize()
            for (j in 0 until scoresSize) {

                // Counted indexes: single uses 0..2, chip 3..5, putt 6..8, with putt winning over
                // chip; chip and putt without drive use 3..8; drive and putt use 0..2 and 6..8;
                // drive and chip use 0..5, or 0..8 with putt.
                val counted = if (dcp_type == "single") {
                    // a single skill is scored on its own block of three holes
                    var start = 0
                    if (dcp_skill_chip)
                        start = 3
                    if (dcp_skill_putt)
                        start = 6
                    // Example: chip alone gives start 3, so j runs over 3..5. Chip and putt
                    // together give start 6, so j runs over 6..8.
                    j >= start && j < start + 3
                } else if (!dcp_skill_drive) {
                    dcp_skill_chip && dcp_skill_putt && j > 2 && j < 9
                } else if (!dcp_skill_chip) {
                    dcp_skill_putt && (j < 3 || (j > 5 && j < 9))
                } else {
                    j < if (dcp_skill_putt) 9 else 6
                }

                // Only indexes below the player's getScoresSize are checked, so positions the
                // player has no scores for are never looked at.
                if (counted) {
                    if (p.getScore(j) != "-1") {
                        eFlag = false
                        status = "P"
                    } else {
                        cFlag = false
                    }
                }
            }
        }

        when {
            // eFlag stays true when no counted score differs from "-1", and also when no index was
            // counted at all.
            eFlag -> status = "E"
            // "C" requires at least one entered score and no "-1" in any counted position.
            cFlag && status == "P" -> status = "C"
        }

        return status
    }

    /**
     * Returns the first player with a matching id. If no player matches, it returns the first
     * player, so an empty players list throws.
     */
    fun findPlayer(id: String): PlayerModel {
        for (p in players) {
            if (p.id == id) return p
        }
        return players[0]
    }

    /**
     * Walks the players in order and skips locked ones. A player whose regime contains "x" joins
     * the current group without starting a new one, and so adds to its size. Otherwise best ball
     * fills a group up to two before starting a new one, and every other format starts a new group
     * for each player. The last group is always appended. Example: unlocked A, B, C, D gives
     * [[A,B],[C,D]] for best ball and [[A],[B],[C],[D]] otherwise.
     */
    fun getTeams(isBestBall: Boolean): ArrayList<ArrayList<PlayerModel>> {
        val temp = ArrayList<ArrayList<PlayerModel>>()
        var team = ArrayList<PlayerModel>()

        for (p in players) {
            when {
                p.isLocked -> continue
                p.scoringRegimeArray.contains("x") -> {
                    team.add(p)
                    continue
                }
                else -> {
                    when {
                        team.size == 0 -> team.add(p)
                        isBestBall -> {
                            when (team.size) {
                                2 -> {
                                    temp.add(team)
                                    team = ArrayList()
                                    team.add(p)
                                }
                                else -> team.add(p)
                            }
                        }
                        else -> {
                            temp.add(team)
                            team = ArrayList()
                            team.add(p)
                        }
                    }
                }
            }
        }

        temp.add(team)
        return temp
    }

    /**
     * Joins the names in one group with " / " and then cuts off the trailing separator. For
     * example, [A, B] gives "A / B".
     */
    fun getTeamName(mTeams: ArrayList<ArrayList<PlayerModel>>, currentTeamNumber: Int): String {
        var team = ""
        val t = mTeams[currentTeamNumber]
        for (p in t) {
            team += "${p.name} / "
        }
        return team.substring(0, team.length - 3)
    }

    /**
     * Chooses the hole to show. An empty list gives shotgunHole. A nonzero lHole that is in the
     * list is returned as is, and one that is missing gives the first available hole. When lHole
     * is 0, it returns the first hole that no player has scored, starting the search at the
     * shotgun position.
     */
    fun recomputeCurrentHole(
            availableHoles: List<Int>,
            lHole: Int,
            shotgunHole: Int
    ): Int {
        return when {
            availableHoles.isEmpty() -> shotgunHole
            lHole != 0 -> if (availableHoles.contains(lHole)) {
                val idx = availableHoles.indexOf(lHole)
                if (idx == availableHoles.size) 0 else availableHoles[idx]
            } else availableHoles[0]
            else -> {
                // Here shotgunHole is treated as a 1-based position in availableHoles. Example:
                // shotgun 3 with nine holes checks positions 2..8 first, then wraps around to
                // positions 0..1.
                for (i in shotgunHole - 1 until availableHoles.size) {
                    if (checkScores(availableHoles[i], players) == 0) {
                        return availableHoles[i]
                    }
                }
                for (i in 0 until shotgunHole - 1) {
                    if (checkScores(availableHoles[i], players) == 0) {
                        return availableHoles[i]
                    }
                }

                // Reached when every hole has a score. Example with 9 holes: shotgun 3 gives index
                // 3, and shotgun 12 gives index 12 - 9 = 3.
                availableHoles[if (shotgunHole > availableHoles.size) shotgunHole - 9 else shotgunHole % availableHoles.size]
            }
        }
    }

    /**
     * Each player whose id appears in player_ids gets the score at the same index of scores,
     * converted to a string, stored at position. Other players are left unchanged. If an id
     * appears more than once, indexOf picks its first occurrence.
     */
    fun updateScores(position: Int, player_ids: List<String>, scores: List<Int>) {
        for (i in 0 until players.size) {
            if (player_ids.contains(players[i].id)) {
                val idx = player_ids.indexOf(players[i].id)
                players[i].updateScore(position, scores[idx].toString())
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Writes the fields in the exact order CREATOR reads them. Nullable strings go through
     * writeString, and readString returns them as they were written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(id)
            // The tee writes itself here and is read back by Tee.CREATOR at the same point in the
            // order.
            tee.writeToParcel(it, flags)

            it.writeInt(players.size)
            players.forEach { p ->
                it.writeSerializable(p)
            }

            it.writeString(last_hole_mobile)
            it.writeString(shotgun_hole)
            it.writeInt(if (is_completed) 1 else 0)
            it.writeInt(if (can_edit) 1 else 0)
            it.writeString(course_name)
            it.writeString(hole)
            it.writeString(tee_at)
            it.writeString(real_time_mode)
            it.writeInt(if (round_has_digital_scorecard) 1 else 0)
            it.writeString(f_id)

            // A null map is written as 0. Otherwise the writer puts 1, then the size, then the
            // key/value pairs, matching the reader's presence check.
            if (pace_of_play == null)
                it.writeInt(0)
            else {
                it.writeInt(1)
                it.writeInt(pace_of_play.size)
                pace_of_play.forEach { entry ->
                    it.writeString(entry.key)
                    it.writeInt(entry.value)
                }
            }

            it.writeInt(mobile_pages.size)
            mobile_pages.forEach { entry ->
                it.writeLong(entry.key)
                it.writeStringList(entry.value)
            }

            it.writeInt(mobile_banners.size)
            mobile_banners.forEach { entry ->
                it.writeLong(entry.key)
                it.writeString(entry.value)
            }

            // foursome_order sits between the banners and the handicap entries, matching the
            // reader's plain readInt at that position.
            it.writeInt(foursome_order)

            it.writeInt(handicapInfo.size)
            handicapInfo.forEach { entry ->
                it.writeString(entry.key)
                entry.value.writeToParcel(it, flags)
            }
        }
    }
}
