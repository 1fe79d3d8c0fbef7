/*
 * Wraps the events response, with its three groups of events.
 */
package com.alrilio.android.leaguegenius.model.uk

import com.google.gson.annotations.SerializedName

/**
 * Any of the three properties may be null, so callers must check them; only events can be
 * reassigned.
 */
data class EventsResponse(
    @SerializedName("events")
    var events: List<Event>?,

    @SerializedName("general_play")
    val generalPlayEvent: GeneralPlayEvent?,

    @SerializedName("in_progress_events")
    val enterScoresEvents: List<EnterScoresEvent>?
)
