/*
 * Implements a one-argument function that acts on a captured receiver and argument and picks its
 * behaviour by kind. It serves as a semantics block, a cancellation handler or a DisposableEffect
 * body. Kinds 0 and 1 return Unit. Kinds 2 and above return an EffectDisposeResult that pairs the
 * receiver with whatever was registered, and any kind above 2 takes the last branch.
 */
package app.util2

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Latch
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavBackStackEntry
import app.lambdas.LayoutResultLambda
import app.navigation.EffectDisposeResult
import app.navigation.EntryLifecycleObserver
import kotlinx.coroutines.CancellableContinuation

// Semantics, cancellation and DisposableEffect blocks, selected by kind
class EffectLambda(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Semantics block: sets the text and the text layout result action
                val semantics = input as SemanticsPropertyReceiver
                val value = receiver as AnnotatedString
                // The text is set as a one-element list holding the captured string.
                semantics[SemanticsProperties.Text] = listOf(value)
                val holder = argument as TextLayoutHolder
                // The action has no label and wraps the holder in a LayoutResultLambda of kind 2.
                semantics[SemanticsActions.GetTextLayoutResult] = AccessibilityAction(null, LayoutResultLambda(2, holder))
                Unit
            }
            1 -> {
                // Cancellation handler: removes the waiting continuation
                val latch = receiver as Latch
                val lock = latch.lock
                @Suppress("UNCHECKED_CAST")
                val continuation = argument as CancellableContinuation<Unit>
                // The removal runs under the latch's own lock, so it does not interleave with
                // other code that changes awaiters while holding that lock.
                synchronized(lock) {
                    latch.awaiters.remove(continuation)
                }
                Unit
            }
            2 -> {
                // DisposableEffect: registers a lifecycle observer on the entry
                val entry = receiver as NavBackStackEntry
                @Suppress("UNCHECKED_CAST")
                val entries = argument as SnapshotStateList<NavBackStackEntry>
                val observer = EntryLifecycleObserver(entries, 0, entry)
                // A lifecycle registry brings a newly added observer up to the current state at
                // once, so the observer can receive events during this call.
                entry.lifecycle.addObserver(observer)
                // The result keeps both the entry and the observer, tagged 0, for the disposal
                // step.
                EffectDisposeResult(entry, 0, observer)
            }
            else -> {
                // DisposableEffect: registers the child transition with its parent
                val parent = receiver as Transition<*>
                val child = argument as Transition<*>
                // The child is added directly to the parent's internal transitions list.
                parent._transitions.add(child)
                // The result pairs the parent and the child, tagged 1.
                EffectDisposeResult(parent, 1, child)
            }
        }
    }
}
