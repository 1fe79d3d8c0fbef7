/*
 * Forwards each new Modifier to the holder in viewRef and ignores the node. viewRef must already
 * be set, or !! throws.
 */
package app.disposable

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Ref

class UpdateModifierSetter(
    private val viewRef: Ref<AndroidViewHolder<Any>>
) : Function2<LayoutNode, Modifier, Unit> {

    override fun invoke(node: LayoutNode, value: Modifier) {
        viewRef.value!!.setModifier(value)
    }
}
