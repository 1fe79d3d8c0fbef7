/*
 * Animator listener that copies each frame's animated value, cast to Int, into the window's status
 * bar color.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.Window

class StatusBarColorListener(@JvmField val window: Window) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        window.statusBarColor = animator.animatedValue as Int
    }
}
