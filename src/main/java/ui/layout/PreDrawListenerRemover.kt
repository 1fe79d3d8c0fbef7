package ui.layout

import android.view.ViewTreeObserver

/**
 * Removes the associated pre-draw listener when waiting for a view's size is cancelled.
 */
internal class PreDrawListenerRemover(
    private val owner: ViewSizeResolver<*>,
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnPreDrawListener,
) : Function1<Throwable?, Unit> {

    /**
     * The cancellation cause is ignored. The fallback to the view's current observer matches the
     * one in ViewSizeResolver.
     */
    override fun invoke(cause: Throwable?) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            owner.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
