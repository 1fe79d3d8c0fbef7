package app.support

import android.view.View

// Kind 0 hands a failure on to a callback; any other kind ends a view transition.
class CallbackTask(val owner: Any?, val target: Any?, val extra: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = (owner as CallAdapters.ExecutorCall.ForwardingCallback).outer
                val t = target as Callback
                val exception = extra as Throwable
                t.onFailure(f, exception)
            }
            else -> {
                val controller = owner as androidx.fragment.app.h_2
                val ai = extra as androidx.fragment.app.h_2.a_2
                val v = target as View
                // v's transition ends before ai.a() runs.
                controller.a.endViewTransition(v)
                ai.a()
            }
        }
    }
}
