/*
 * Layout shadow node that, once its base onBeforeLayout has run, queues a UI block wrapping this
 * node on the UIManagerModule; when the module lookup returns null, nothing is queued.
 */
package app.ui

import support.WrappedCallback

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer
import com.facebook.react.uimanager.UIManagerModule

class RootLayoutShadowNode(@JvmField val context: ReactApplicationContext) :
    LayoutShadowNode() {
    override fun onBeforeLayout(nativeViewHierarchyOptimizer: NativeViewHierarchyOptimizer) {
        super.onBeforeLayout(nativeViewHierarchyOptimizer)

        val uiManager = context.getNativeModule(UIManagerModule::class.java)
        uiManager?.addUIBlock(WrappedCallback(this))
    }
}
