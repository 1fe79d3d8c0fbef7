/*
 * Links key-input nodes into a chain. Through locals, each node registers with the nearest focus
 * target and records the nearest ancestor node. Regular key events try this node's handler first
 * and then bubble up to ancestors. Preview events start at the outermost ancestor and work
 * downward, and a back-key release clears an active text selection.
 */
package app.keyinput

import android.view.KeyEvent
import focus.FocusKeys
import focus.FocusTarget
import locals.LocalConsumer
import locals.LocalKey
import locals.LocalProvider
import locals.LocalReadScope
import measure.LayoutPosition
import measure.PlacementObserver
import node.InnerCoordinator
import node.NodeHandle
import selection.SelectionController
import textfield.SelectionHandle
import textstate.HandleState
import textstate.TextInputState

/**
 * Node that offers key events to its handler before its parent, and preview events to its parent first.
 */
class KeyInputNode(
    @JvmField val onKeyEvent: ((GetChannelsCustomUseCase) -> Boolean)?,
    @JvmField val selectionState: SelectionHandle?,
) : LocalConsumer, LocalProvider, PlacementObserver {
    override val key: LocalKey<KeyInputNode>
        get() = KeyNodeKeys.KeyNodeKey

    override val value: Any
        get() = this

    @JvmField
    var keyScope: FocusTarget? = null

    @JvmField
    var parentKeyNode: KeyInputNode? = null

    @JvmField
    var placedCoordinates: NodeHandle? = null

    /**
     * Deregisters from the previous focus target before joining the new one, so the node does not
     * stay listed on the old target.
     */
    override fun onLocalsUpdated(scope: LocalReadScope) {
        keyScope?.keyInputNodes?.remove(this)
        val focusTarget = scope.read(FocusKeys.focusTargetKey)
        keyScope = focusTarget
        focusTarget?.keyInputNodes?.add(this)
        parentKeyNode = scope.read(KeyNodeKeys.KeyNodeKey)
    }

    override fun onPlaced(coordinates: LayoutPosition) {
        // Keeps only the layout node behind the coordinates; the cast fails for coordinates that
        // are not an InnerCoordinator.
        placedCoordinates = (coordinates as InnerCoordinator).layoutNode
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handled = onKeyEvent?.invoke(GetChannelsCustomUseCase(event))
        if (handled == true) return true
        // A handler that returns false or null passes the event to the parent; with no parent, the
        // result is false.
        return parentKeyNode?.dispatchKeyEvent(event) ?: false
    }

    fun dispatchPreviewKeyEvent(event: KeyEvent): Boolean {
        if (parentKeyNode?.dispatchPreviewKeyEvent(event) == true) return true

        val selection = selectionState
        // Releasing the back key while a selection is shown clears the selection.
        if (selection != null && (selection.state as TextInputState).handleState() == HandleState.Selection &&
            event.keyCode == KeyEvent.KEYCODE_BACK && ComposeUtils.getKeyEventType(event) == 1
        ) {
            (selection.manager as SelectionController).clearSelection(null)
            return true
        }
        return false
    }
}
