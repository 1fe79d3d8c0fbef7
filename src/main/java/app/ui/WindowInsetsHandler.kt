/*
 * Singleton insets listener that hooks one weakly held view at a time and unhooks it when the
 * React host is destroyed. Insets pass through ViewCompat.g and then through each registered
 * listener. The attached flag and the weak reference change together, so attach and onHostDestroy
 * agree on whether a view is hooked.
 */
package app.ui

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.facebook.react.bridge.LifecycleEventListener

import java.lang.ref.WeakReference
import java.util.HashSet

object WindowInsetsHandler : OnApplyWindowInsetsListener, LifecycleEventListener {
    @JvmField
    val insetsSupported = true
    @JvmField
    val listeners = HashSet<OnApplyWindowInsetsListener>()
    @JvmField
    var attached = false
    @JvmField
    var destroyed = false
    @JvmField
    var attachedView: WeakReference<View?> = WeakReference(null)

    //region OnApplyWindowInsetsListener
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var newInsets: WindowInsetsCompat = if(insetsSupported) ViewCompat.g(v,insets) else insets
        // Every listener receives the original insets rather than the previous result, and the
        // last listener's return value wins; with no listeners the ViewCompat.g result is
        // returned.
        listeners.forEach {
            newInsets = it.onApplyWindowInsets(
                v, insets
            )
        }
        return newInsets
    }
    //endregion OnApplyWindowInsetsListener

    override fun onHostResume() {
    }

    override fun onHostPause() {

    }

    override fun onHostDestroy() {
        val currentView = attachedView.get()
        if (attached && currentView != null) {
            ViewCompat.d_2.l(currentView, null)
            attached = false
            attachedView.clear()
        }
        destroyed = false
    }

    fun attach(view: View) {
        // A view is hooked when none is yet, or when the earlier one has been garbage collected.
        if (!attached || attachedView.get() == null) {
            ViewCompat.d_2.l(view, this)
            attachedView = WeakReference(view)
            attached = true
        }
    }
}
