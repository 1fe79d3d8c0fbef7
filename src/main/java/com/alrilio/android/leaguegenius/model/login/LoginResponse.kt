/*
 * Groups a login reply; ggid, user and error are each nullable and reassignable.
 */
package com.alrilio.android.leaguegenius.model.login

data class LoginResponse (
        var ggid: Ggid?,
        var user: User?,
        var error: LoginError?)
