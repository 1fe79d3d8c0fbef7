/*
 * Holds one shared composable lambda instance, created when the object is initialized, whose body
 * draws nothing.
 */
package app.util2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    @JvmField
    val lambdaInstance: ComposableLambda

    init {
        // Empty content that only skips when nothing changed
        lambdaInstance = composableLambdaInstance(1699492330, false) { composer: Composer, changed: Int ->
            if (changed and 0x000b == 0x0002 && composer.skipping) {
                // If the changed bits match and the composer is skipping, the group is skipped;
                // otherwise the body just returns, so neither path emits UI.
                composer.skipToGroupEnd()
            }
        }
    }
}
