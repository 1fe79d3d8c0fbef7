/*
 * Calls AndroidView again with the factory, modifier, update block and flag values captured at
 * construction, each time it is invoked as a (Composer?, Int) -> Unit function.
 */
package app.disposable

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Composes [AndroidView] again with the captured arguments.
 */
class AndroidViewUpdater(
    private val factory: (Context) -> Any,
    private val modifier: Modifier,
    private val updateBlock: () -> Unit,
    private val flags: Int,
    private val changed: Int,
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, unused: Int) {
        // Ignores the Int argument and forces bit 0 of flags on, so flags 4 is passed as 5.
        AndroidView(factory, modifier, updateBlock, composer, flags or 0b1, changed)
    }
}
