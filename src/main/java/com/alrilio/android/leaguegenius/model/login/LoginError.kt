/*
 * Carries a login failure's message together with the open_gtg flag.
 */
package com.alrilio.android.leaguegenius.model.login

data class LoginError(val message: String, val open_gtg: Boolean)
