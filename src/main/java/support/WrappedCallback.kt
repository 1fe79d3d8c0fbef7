/*
 * Adapts one captured target to several callback interfaces: each method casts target to the type
 * its interface needs and forwards to it, so an instance only works for the interface matching
 * what it wraps; a mismatched cast throws ClassCastException.
 */
package support

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Z_2
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIBlock
import com.alrilio.android.leaguegenius.ui.CourseSelectionActivity
import com.intercom.composer.input.IconProvider
import io.intercom.android.sdk.conversation.composer.textinput.TextInputManager
import java.util.concurrent.CountDownLatch

class WrappedCallback(val target: Any?) : R5.a_2, j1.d_2.a_2, f.b_2, IconProvider, UIBlock {
    override fun a() {
        val callback = this.target as Z_2.b_2
        callback.a()
    }

    override fun b(result: Any?) {
        CourseSelectionActivity.onAttesterPicked(this.target as CourseSelectionActivity, result as f.a_2)
    }

    override fun e(varargs: R5.i_2): Any? {
        (this.target as CountDownLatch).countDown()
        return null
    }

    override fun execute(nativeViewHierarchyManager: NativeViewHierarchyManager?) {
        // A null manager does nothing; the view found by the target's reactTag gets g() only if it
        // is a b_2.
        if (nativeViewHierarchyManager != null) {
            val reactTag = (this.target as app.ui.F_2).reactTag
            val view: View? = nativeViewHierarchyManager.resolveView(reactTag)
            if (view is com.swmansion.rnscreens.b_2) {
                view.g()
            }
        }
    }

    override fun getIconDrawable(str: String, context: Context): Drawable? {
        return TextInputManager.b(this.target as TextInputManager, str, context)
    }
}
