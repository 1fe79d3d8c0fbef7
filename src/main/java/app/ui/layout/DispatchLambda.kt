package app.ui.layout

import H.Q0_2
import H.d2_2

/**
 * Two-argument lambda whose behaviour is selected by [kind]:
 * 0 builds an offset from a size, 1 keeps a value only when G.x_2.a accepts it,
 * 2 shows the captured error's message and any other kind invokes the content
 * held by the captured state.
 */
class DispatchLambda(val kind: Int, val captured: Any) :
    Function2<Any, Any, Any?> {

    override fun invoke(p1: Any, p2: Any): Any? {
        return when (kind) {
            0 -> {
                // Height is the low 32 bits of the packed size; the result packs it with a first
                // component of 0.
                val availableHeight = (p1 as N0.i_2).a

                (captured as Y.a_2.c_2).a(0, (availableHeight and 0xFFFFFFFFL).toInt()).let { intValue ->
                    N0.g_2(B.Q_2.e(0, intValue))
                }
            }

            1 -> {
                val constraints = (p2 as Number).toLong()

                // Rejected values become null, so callers can drop them.
                if (G.x_2.a(captured as G.w_2, constraints)) constraints else null
            }

            2 -> {
                val composer = p1 as M.l_2
                val changedFlags = (p2 as Number).toInt()

                // Skips only when nothing changed and the composer allows skipping.
                if ((changedFlags and 0xb) != 2 || !composer.t()) {
                    val errorException = captured as Q0_2
                    d2_2.c(errorException.message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534)
                } else {
                    composer.z()
                }
                Unit
            }

            else -> {
                val composer = p1 as M.l_2
                val changedFlags = (p2 as Number).toInt()

                // Same skip test as kind 2: (flags and 0xb) == 2 with skipping allowed means
                // nothing needs recomposing.
                if ((changedFlags and 0xb) != 2 || !composer.t()) {
                    val composable = captured as M.h0_2<*>
                    // The content is read from the state on every call, so a replaced lambda takes
                    // effect on the next composition.
                    val lambda = composable.getValue()
                    (lambda as Function2<M.l_2, Int, Any?>).invoke(composer, 0)
                } else {
                    composer.z()
                }
                Unit
            }
        }
    }
}
