/*
 * Acts as a one-argument callback whose branch is picked by kind, and each branch casts captured
 * and p1 to its own types. Kind 0 records an align entry and unbounded=false, kind 1 cancels
 * captured, kind 2 stores p1 into the c field of whatever scope.c() returns, and kind 3 invokes t
 * only while u.a is true.
 */
package app.ui.layout

import F.W0_2
import androidx.compose.ui.platform.f0_2
import java.util.concurrent.CancellationException

class ActionLambda(val kind: Int, val captured: Any) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val inspectorInfo = p1 as f0_2
                val align = captured as Y.a_2
                inspectorInfo.a.b(align, "align")
                inspectorInfo.a.b(false, "unbounded")
                Unit
            }

            1 -> {
                (captured as Ab.b_2).cancel()
                Unit
            }

            2 -> {
                val scope = captured as W0_2
                val lambdaModifier = p1 as r0.q_2
                scope.c()?.c = lambdaModifier
                Unit
            }

            3 -> {
                val scope = captured as Q0.y_2
                if (scope.u.a) {
                    scope.t.invoke()
                }
                Unit
            }

            4 -> {
                // Passes the outcome of the finished job on to the captured future.
                val job2 = captured as m2.i_2
                val e = p1 as Throwable?
                if (e == null) {
                    // A null throwable is accepted only if q has already completed; otherwise the
                    // IllegalArgumentException reaches the caller.
                    if (!job2.q.isDone) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (e is CancellationException) {
                    job2.q.cancel(true)
                } else {
                    // Other failures hand q the underlying cause when there is one, so a wrapper
                    // whose cause is X completes q with X.
                    job2.q.k(e.cause ?: e)
                }
                Unit
            }

            else -> {
                (p1 as la.g_2).k(captured as ia.p_2)
                null
            }
        }
    }
}
