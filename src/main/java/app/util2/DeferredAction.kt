/*
 * Runs one of six deferred calls chosen by caseId, casting receiver to whatever type that branch
 * needs, so a caseId paired with the wrong receiver fails with ClassCastException; any caseId
 * above 4 takes the last branch.
 */
package app.util2

import F.S0_2

/**
 * Multi-case function.
 */
class DeferredAction(
    val caseId: Int,
    val receiver: Any?,
) : () -> Any? {

    override fun invoke(): Any? =
        when (caseId) {
            0 -> S0_2(receiver as y.N_2, 0f)
            1 -> (receiver as H9.m_2).h(da.d_2.o, null)
            2 -> x3.d_2.s(receiver as Array<Any?>)
            // Marks every entry of the state's e map by setting d, then calls S(false) on the root
            // only while its R.c_4 flag is false.
            3 -> {
                val state = (receiver as r0.Y_2).a()
                for (entry in state.e.entries) {
                    (entry.value as r0.v_2.a_2).d = true
                }
                val root = state.a
                if (!root.R.c_4) {
                    root.S(false)
                }
                Unit
            }
            4 -> I6.b_2.v(((receiver as M.Z0_2<*>).value as c0.c_2).a)
            else -> {
                val owner = receiver as x9.E_2
                val host = owner.t
                host.T0()
                b0.j_2.o(host.B.value as x9.p_2, owner.u)
            }
        }

}
