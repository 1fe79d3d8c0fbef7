/*
 * Wraps a stored composable and target so that invoking it calls contentWithData for kind 0 or
 * contentWithFunction for any other kind.
 */
package app.util2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.content.contentWithData
import app.content.contentWithFunction
import app.data.ComposableDataHolder
import app.functions.ComposableFunctionHolder

// Recomposes one of two composables with the captured arguments and changed flags
class ComposableWrapperLambda(
    val changedFlags: Int,
    val kind: Int,
    val content: ComposableLambda,
    val target: Any?,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The incoming changed value is ignored; the stored flags with the lowest bit set are
            // passed instead.
            0 -> contentWithData(target as ComposableDataHolder, content, composer, changedFlags or 1)
            else -> contentWithFunction(target as ComposableFunctionHolder, content, composer, changedFlags or 1)
        }
    }
}
