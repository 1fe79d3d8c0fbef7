/*
 * Suspends until the view has a size. getSize is tried at once, and if it returns null, a pre-draw
 * listener retries it before every draw. The listener resumes the caller with the first non-null
 * size and removes itself. If the caller is cancelled first, PreDrawListenerRemover removes the
 * listener in the same way.
 */
package ui.layout

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [ViewResolver] that computes the size of [view].
 */
internal class ViewSizeResolver<T : View>(
    override val view: T,
) : ViewResolver<T> {

    override suspend fun awaitSize(): Size {
        return getSize() ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val size = getSize()
                    if (size != null) {
                        // The observer captured at registration may no longer be alive, so removal
                        // then goes through the view's current observer.
                        if (viewTreeObserver.isAlive) {
                            viewTreeObserver.removeOnPreDrawListener(this)
                        } else {
                            view.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        // Skips resuming when the continuation is no longer active, for example
                        // after cancellation.
                        if (continuation.isActive) {
                            continuation.resume(size)
                        }
                    }
                    return true // Allows the drawing pass to continue as normal.
                }
            }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation(
                PreDrawListenerRemover(this, viewTreeObserver, preDrawListener),
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver<*> &&
            view == other.view
    }

    /**
     * equals compares only view, so hashing the view plus a constant keeps equal resolvers hashing
     * equally.
     */
    override fun hashCode(): Int {
        var result = view.hashCode()
        // Mixes in a constant flag.
        result = 31 * result + true.hashCode()
        return result
    }
}
