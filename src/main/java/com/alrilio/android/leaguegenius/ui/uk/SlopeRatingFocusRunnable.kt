package com.alrilio.android.leaguegenius.ui.uk

/**
 * Switches the calculator keyboard to slope rating input and shows it.
 */
class SlopeRatingFocusRunnable(
    private val activity: HandicapCalculatorActivity,
) : Runnable {
    override fun run() {
        // The mode is set before showKeyboard runs, so the keyboard opens already in slope rating
        // mode.
        activity.setKeyboardState("slope_rating")
        activity.showKeyboard()
    }
}
