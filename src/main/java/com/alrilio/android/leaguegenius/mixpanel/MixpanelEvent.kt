/*
 * Ties each tracked event to the display name passed to Mixpanel's track call; MixpanelHelper
 * sends eventName rather than the enum constant's name.
 */
package com.alrilio.android.leaguegenius.mixpanel

enum class MixpanelEvent(val eventName: String) {
    SIGN_IN_SCREEN_VIEWED("Sign In Screen Viewed"),
    SIGNED_IN_WITH_EMAIL("Signed In With Email"),
    SIGNED_IN_WITH_GGID("Signed In With GGID"),
    PRIMARY_PLAYER_SELECTED("Primary Player Selected"),
    LEADERBOARD_VIEWED("Leaderboard Viewed"),
    SIGNED_OUT("Signed Out")
}
