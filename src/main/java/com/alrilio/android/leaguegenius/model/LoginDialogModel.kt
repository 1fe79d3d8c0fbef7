/*
 * Immutable holder of a dialog's title, message and integer type code.
 */
package com.alrilio.android.leaguegenius.model

data class LoginDialogModel(val title: String, val message: String, val type: Int)
