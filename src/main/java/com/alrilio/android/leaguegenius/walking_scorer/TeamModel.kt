package com.alrilio.android.leaguegenius.walking_scorer

import com.alrilio.android.leaguegenius.provider.GeniusModel

    /**
     * Data class for one team, so equality and copy cover all four properties; players is a var,
     * so the list reference can be replaced after construction.
     */
    data class TeamModel(val name: String, val color: String, val playerNumber: Int, var players: ArrayList<GeniusModel.Player>)
