/*
 * States a location lookup can report, from not loaded through valid.
 */
package com.alrilio.android.leaguegenius.model

enum class LocationState { NOT_LOADED, ERROR, OUTSIDE_AREA, VALID_LOCATION, NOT_AUTHORIZED }
