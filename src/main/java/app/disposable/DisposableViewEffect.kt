package app.disposable

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Ref
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

/**
 * A class that registers a state provider for [key] and unregisters it when disposed.
 */
class DisposableViewEffect(
    private val registry: SaveableStateRegistry,
    private val key: String,
    private val viewRef: Ref<AndroidViewHolder<Any>>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // At save time the provider returns the hierarchy state of the current typedView, empty if no holder is set.
        val entry = registry.registerProvider(key) {
            val savedState = SparseArray<Parcelable>()
            (viewRef.value?.typedView as? View)?.saveHierarchyState(savedState)
            savedState
        }
        return object : DisposableEffectResult {
            override fun dispose() {
                // Unregistering on dispose frees the key so it can be registered again.
                entry.unregister()
            }
        }
    }
}
