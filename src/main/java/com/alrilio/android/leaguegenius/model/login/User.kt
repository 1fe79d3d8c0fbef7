/*
 * Holds a user record as a data class with all-mutable fields, where only the nullable ones accept
 * null.
 */
package com.alrilio.android.leaguegenius.model.login

data class User(
    var id: String,
    var email: String,
    var ggid: String?,
    var need_upgrade: Boolean,
    var ggid_type: String?,
    var can_mobile_apps: Boolean?,
    var distance_units: String,
    var summary_confirmation_button: Boolean,
    var use_cr_minus_par: Boolean,
    var customer_region: String?,
    var real_time_mode: Boolean?
)
