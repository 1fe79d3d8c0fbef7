package com.alrilio.android.leaguegenius.ui.uk

/**
 * Switches the calculator keyboard to par input and shows it.
 */
class ParFocusRunnable(
    private val activity: HandicapCalculatorActivity,
) : Runnable {
    override fun run() {
        // The mode is set before showKeyboard runs, so the keyboard opens already in par mode.
        activity.setKeyboardState("par")
        activity.showKeyboard()
    }
}
