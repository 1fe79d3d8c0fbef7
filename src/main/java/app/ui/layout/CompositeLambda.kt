/*
 * Dispatches a one-argument callback on kind, casting captured and p1 per branch. Some kinds
 * return a value (a Boolean, a collection or the wrapped result), and others return Unit. Kind 7
 * wraps a transform and records each result's d() in shared state. Kind 3 refines the set of
 * members that scope.f yields for a line before passing it on.
 */
package app.ui.layout

import H.Q0_2
import androidx.compose.ui.platform.f0_2

/**
 * One-argument lambda whose behaviour is selected by [kind].
 */
class CompositeLambda(val kind: Int, val captured: Any) :
    Function1<Any?, Any?> {

    /**
     * Wraps a plain transform as kind 7, the branch that calls it and records its result.
     */
    constructor(transform: (Any?) -> Any?) : this(7, transform)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val f0 = p1 as f0_2
                val align = captured as Y.a_2.c_2
                f0.a.b(align, "align")
                f0.a.b(false, "unbounded")
                Unit
            }

            1 -> {
                val c = captured as Ab.b_2
                c.cancel()
                Unit
            }

            2 -> {
                val x = p1 as H.N_2
                x.a == (captured as Q0_2)
            }

            3 -> {
                val line = p1 as T9.f_2
                val scope = captured as H9.m_2
                // Copying into a LinkedHashSet drops duplicates and keeps insertion order. The
                // loops below can then edit the set without changing the collection that scope.f
                // returned.
                val mutableSet = LinkedHashSet((scope.f as ja.c_2.k_2).invoke(line) as Collection<Any?>)

                // Groups the members by the string M9.v_2.a computes for them.
                val classnames: MutableMap<String, MutableList<Any?>> = LinkedHashMap<String, MutableList<Any?>>()

                val iterator = mutableSet.iterator()
                while (iterator.hasNext()) {
                    val property = iterator.next()
                    val id = M9.v_2.a(property as u9.S_2, 2)
                    var list = classnames[id]
                    if (list == null) {
                        list = ArrayList<Any?>()
                        classnames[id] = list
                    }
                    list.add(property)
                }

                // Groups with more than one member are replaced by the selection of W9.r_2.a.
                for (element in classnames.values) {
                    if (element.size != 1) {
                        val collection = W9.r_2.a(element, H9.q_2.q)
                        // Removing before adding puts the selected members, including any that
                        // were also in the group, at the end of the set's order. Groups of one
                        // stay in place.
                        mutableSet.removeAll(element)
                        mutableSet.addAll(collection)
                    }
                }

                scope.m(mutableSet, line)
                val context = scope.b
                S8.v_2.M0(context.a.r.c(context, mutableSet)) as Collection<*>
            }

            4 -> {
                (captured as M.B_2).a(p1)
                Unit
            }

            5 -> {
                val r = captured as L1.A_2
                r.u_3 = true
                r.z()
                N1.q_2(r)
            }

            6 -> {
                val r1 = captured as V9.d_2
                r1.X(p1 as ka.C_2)
            }

            7 -> {
                val call = p1 as W.i_2
                val result = (captured as Function1<Any?, Any?>).invoke(call) as W.f_2
                // Both the read of W.k_2.d and its replacement happen under the lock on W.k_2.c,
                // so two calls through this branch cannot interleave the read and the write.
                synchronized(W.k_2.c) {
                    W.k_2.d = W.k_2.d.s(result.d())
                }
                result
            }

            8 -> {
                val flow = p1 as u9.B_2
                flow.m().q(
                    captured as r9.k_2<*>
                )
            }

            9 -> {
                val interceptor = captured as O.a_2
                interceptor.d(p1 as Y.h_2.b_2)
                // Always reports true after handing p1 to the interceptor.
                true
            }

            else -> {
                val scope = p1 as x0.w_2
                x0.t_2.a(scope, captured as String)
                x0.t_2.b(scope, 5)
                Unit
            }
        }
    }
}
