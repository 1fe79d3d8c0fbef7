package com.alrilio.android.leaguegenius.ui.uk

/**
 * Switches the calculator keyboard to handicap index input and shows it.
 */
class HandicapIndexFocusRunnable(
    private val activity: HandicapCalculatorActivity,
) : Runnable {
    override fun run() {
        // The mode is set before showKeyboard runs, so the keyboard opens already in handicap
        // index mode.
        activity.setKeyboardState("handicap_index")
        activity.showKeyboard()
    }
}
