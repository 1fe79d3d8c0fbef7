/*
 * Wraps a String-to-String HashMap named scorecard_status, without key annotations.
 */
package com.alrilio.android.leaguegenius.model

import java.util.HashMap

data class FoursomesStatus(
    val scorecard_status: HashMap<String, String>
)
