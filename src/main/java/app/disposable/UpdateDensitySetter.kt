/*
 * Forwards each new Density to the holder in viewRef and ignores the node. viewRef must already be
 * set, or !! throws.
 */
package app.disposable

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Density

class UpdateDensitySetter(
    private val viewRef: Ref<AndroidViewHolder<Any>>
) : Function2<LayoutNode, Density, Unit> {

    override fun invoke(node: LayoutNode, value: Density) {
        viewRef.value!!.setDensity(value)
    }
}
