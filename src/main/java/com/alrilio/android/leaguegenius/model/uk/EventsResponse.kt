package com.alrilio.android.leaguegenius.model.uk

import G7.b_2

/**
 * All three fields are nullable, so callers must handle any being absent.
 */
data class EventsResponse(
    @b_2("events")
    var events: List<Event>?,

    @b_2("general_play")
    val generalPlayEvent: GeneralPlayEvent?,

    @b_2("in_progress_events")
    val enterScoresEvents: List<EnterScoresEvent>?
)
