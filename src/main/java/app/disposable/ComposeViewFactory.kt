/*
 * Builds an AndroidViewHolder on demand with the given parent composition and scroll dispatcher.
 * It runs the factory and restores any saved hierarchy state for key. It then publishes the holder
 * through viewRef and returns its layout node.
 */
package app.disposable

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Ref

/**
 * A factory function that creates and initializes an [AndroidViewHolder] object and returns its layout node.
 */
class ComposeViewFactory(
    private val context: Context,
    private val parent: CompositionContext?,
    private val dispatcher: NestedScrollDispatcher,
    private val factory: (Context) -> Any,
    private val registry: SaveableStateRegistry?,
    private val key: String,
    private val viewRef: Ref<AndroidViewHolder<Any>>,
) : () -> LayoutNode {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): LayoutNode {
        val view = AndroidViewHolder<Any>(context, parent, dispatcher)
        view.clipChildren = false
        view.defaultLayoutDirection = DefaultLayoutDirection
        view.setFactory(factory)
        // consumeRestored clears the entry it returns, so the state is applied once. A null
        // registry, no entry or a non-SparseArray value leaves the view unrestored.
        val savedState = registry?.consumeRestored(key) as? SparseArray<Parcelable>
        savedState?.let { view.typedView?.restoreHierarchyState(it) }
        // Set before returning, so the setters that read viewRef.value!! find this holder.
        viewRef.value = view
        return view.layoutNode
    }
}
