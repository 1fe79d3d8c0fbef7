/*
 * Holds a maintenance flag and description, both defaulting when omitted.
 */
package com.alrilio.android.leaguegenius.model.maintenance

data class MaintenanceResponse(
    val isMaintenance: Boolean = false,
    val description:String = ""
)
