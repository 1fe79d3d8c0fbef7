package com.alrilio.android.leaguegenius.ui.uk

/**
 * Switches the calculator keyboard to course rating input and shows it.
 */
class CourseRatingFocusRunnable(
    private val activity: HandicapCalculatorActivity,
) : Runnable {
    override fun run() {
        // The mode is set before showKeyboard runs, so the keyboard opens already in course rating
        // mode.
        activity.setKeyboardState("course_rating")
        activity.showKeyboard()
    }
}
