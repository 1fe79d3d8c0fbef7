package com.alrilio.android.leaguegenius.utils

import com.alrilio.android.leaguegenius.model.PlayerModel

/**
 * Maps a PlayerModel to its last name (the mode 0 mapping).
 */
class MappingFilterFunction(val mode: Int) : Function1<Any, Any> {
    override fun invoke(t: Any): Any {
        return (t as PlayerModel).getLastName()
    }
}
